// Stand-in for the app's backend server, which can't be had here.
package stub.server;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * PNG pictures the stand-in server hands out: slider-captcha puzzles and placeholder images for
 * files it has not been sent. Shapes only (no text), so it runs headless without fonts.
 */
final class Images {
    static final int WIDTH = 310, HEIGHT = 155, PIECE = 47;

    private Images() {
    }

    /** A puzzle whose hole sits at (x, y): {background, piece} as Base64 PNGs; the piece image is PIECE wide. */
    static String[] puzzle(int x, int y, Random rnd) {
        BufferedImage bg = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setPaint(new GradientPaint(0, 0, color(rnd), WIDTH, HEIGHT, color(rnd)));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        for (int i = 0; i < 14; i++) {
            g.setColor(color(rnd));
            int s = 20 + rnd.nextInt(50);
            g.fillOval(rnd.nextInt(WIDTH), rnd.nextInt(HEIGHT), s, s);
        }
        g.dispose();
        BufferedImage piece = new BufferedImage(PIECE, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(bg.getSubimage(x, y, PIECE, PIECE), 0, y, null);
        p.setColor(Color.WHITE);
        p.setStroke(new BasicStroke(2));
        p.drawRect(1, y + 1, PIECE - 2, PIECE - 2);
        p.dispose();
        Graphics2D h = bg.createGraphics();
        h.setColor(new Color(0, 0, 0, 140));
        h.fillRect(x, y, PIECE, PIECE);
        h.setColor(Color.WHITE);
        h.drawRect(x, y, PIECE - 1, PIECE - 1);
        h.dispose();
        return new String[]{Base64.getEncoder().encodeToString(png(bg)), Base64.getEncoder().encodeToString(png(piece))};
    }

    /** A picture drawn from the name, so each file name always gives the same image. */
    static byte[] placeholder(String name) {
        Random rnd = new Random(name.hashCode());
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color(rnd));
        g.fillRect(0, 0, 240, 160);
        for (int i = 0; i < 5; i++) {
            g.setColor(color(rnd));
            g.fillRoundRect(rnd.nextInt(200), rnd.nextInt(120), 30 + rnd.nextInt(60), 20 + rnd.nextInt(40), 12, 12);
        }
        g.dispose();
        return png(img);
    }

    private static Color color(Random rnd) {
        return new Color(60 + rnd.nextInt(180), 60 + rnd.nextInt(180), 60 + rnd.nextInt(180));
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
