/*
 * Adds only jigsawImageBase64, with a getter and no setter. All other captcha fields and accessors
 * come from WordCaptchaGetIt.
 */
package com.draritor.escortservice.bean;

/**
 * The slider ("blockPuzzle") captcha: the word captcha's fields plus the puzzle piece image.
 */
public class CaptchaGetIt extends WordCaptchaGetIt {
    /**
     * The piece to drag, as Base64 text like originalImageBase64.
     */
    private String jigsawImageBase64;

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }
}
