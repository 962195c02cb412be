/*
 * Supplies the twelve cells of a numeric keypad grid, one per character of keys. Each inflated
 * cell keeps its views in a holder stored in the view's tag, so recycled cells skip the lookups.
 * Digit cells get a selectable background. The C cell gets a gray background and shows its letter,
 * and the # cell gets a gray background with a delete icon instead of text.
 */
package keypad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draritor.escortservice.R;

public class KeypadAdapter extends BaseAdapter {
    /**
     * The order fixes which key each grid position shows. Positions 0 to 8 are digits 1 to 9, 9 is
     * C, 10 is 0 and 11 is #.
     */
    private String keys = "123456789C0#";
    private Context context;
    public KeypadAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String getItem(int position) {
        // Returns a one-character string so getView can switch on it. The position must lie in 0
        // to 11, or charAt throws.
        return String.valueOf(keys.charAt(position));
    }

    @Override
    public int getCount() {
        return keys.length();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so findViewById runs only once
        // per inflated cell.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_view_input_group_code, null);
            holder.root = convertView.findViewById(R.id.number_root_view);
            holder.text = convertView.findViewById(R.id.number_textView);
            holder.deleteIcon = convertView.findViewById(R.id.number_delete_imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch sets the visibility of both the text and the icon, because a recycled cell
        // may last have shown a different kind of key.
        switch (getItem(position)) {
            case "#":
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                holder.text.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                break;
            case "C":
                holder.deleteIcon.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(getItem(position));
                holder.root.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
                break;
            default:
                holder.root.setBackgroundResource(R.drawable.list_selector);
                holder.deleteIcon.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(getItem(position));
                break;

        }
        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout root;
        TextView text;
        ImageView deleteIcon;
    }
}
