/*
 * Shows the bundled privacy.pdf asset in a PDFView from the feedback layout as soon as the
 * activity is created.
 */
package com.pelralin.kiranchhetri.customkorean;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

public class privacy extends AppCompatActivity {

    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        pdfView = this.findViewById(R.id.fullscreen_content);
        pdfView.fromAsset("privacy.pdf").load();
    }

}
