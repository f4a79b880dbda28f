package com.pelralin.kiranchhetri.customkorean;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Reader for book 2: shows the downloaded book file under the chapter's title from the "banbook"
 * extra.
 */
public class custombook2 extends AppCompatActivity {

    public PDFView pdfView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        setTitle(getIntent().getStringExtra("banbook"));

        pdfView = this.findViewById(R.id.fullscreen_content);
        // The file that the book's list screen downloads.
        pdfView.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), bookName() + "/" + bookName() + ".pdf")).load();
    }

    public String bookName() {
        return "custom2";
    }

}
