package com.pelralin.kiranchhetri.customkorean;

/**
 * Reader for book 4: custombook2's reader on book 4's downloaded file.
 */
public class custombook4 extends custombook2 {

    @Override
    public String bookName() {
        return "custom4";
    }

}
