/*
 * Lists the chapters of a Korean textbook and, until a download succeeds, offers to download the
 * book's PDF into the app's external files directory. onCreate sets up a banner and an
 * interstitial ad, then reads the "custom2key" preference; while it is true, a confirmation dialog
 * appears, and choosing yes with a connected network starts BookDownloadTask. The task shows the
 * progress dialog built by onCreateDialog and streams each URL to custom2/custom2.pdf. On success
 * it stores false in the preference, so the prompt is skipped later. Tapping a chapter sends its
 * title text to custombook2 as the "banbook" extra, and the interstitial reloads four minutes
 * after each dismissal.
 */
package com.pelralin.kiranchhetri.customkorean;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class custombook2list extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    public ListView chapterList;
    public MoPubInterstitial interstitialAd;
    public MoPubView bannerAd;

    /**
     * Pairs two parallel arrays by index. Only titles is handed to ArrayAdapter as its items, so
     * getItemAtPosition returns a title, while subtitles is read only in getView and must have at
     * least as many entries as titles.
     */
    public class ChapterAdapter extends ArrayAdapter<String> {

        public String[] titles;
        public String[] subtitles;

        public ChapterAdapter(Context context, String[] banname, String[] bantel) {

            super(context, R.layout.row1, R.id.textView1, banname);
            this.titles = banname;
            this.subtitles = bantel;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);

            // A new row is inflated on every call and convertView is not used, so each row is
            // built from scratch from the two arrays.
            View row = inflater.inflate(R.layout.row1, parent, false);

            TextView banname = row.findViewById(R.id.textView1);
            TextView bantel = row.findViewById(R.id.textView2);

            banname.setText(titles[position]);
            bantel.setText(subtitles[position]);

            return row;
        }


    }


    public String fileName;
    public ProgressDialog progressDialog;
    public String bookDirPath;
    public File downloadDir;
    /**
     * BookDownloadTask fetches the entries in order and writes each to the same output path, so
     * with more than one URL only the last one's bytes remain in the file.
     */
    public String downloadUrls[] = new String[]{

            "https://docs.google.com/uc?export=download&id=FILE_ID_PLACEHOLDER"


    };


    @Override
    public void onBackPressed() {
        // If no interstitial has loaded yet, back goes straight to ExitHelper, which closes the screen.
        if (interstitialAd.isReady()) {
            // When an ad is ready, the back press shows it instead of calling ExitHelper.
            interstitialAd.show();
        } else {
            ExitHelper.handleBackPressed(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kiip1list);

        // Set up the banner ad from the layout
        bannerAd = findViewById(R.id.adview);
        bannerAd.setAdUnitId(this.getResources().getString(R.string.mopub_banner_placement));
        bannerAd.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        bannerAd.loadAd();

        // Loaded once here; the only later load is the delayed one in onInterstitialDismissed.
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.mopub_interstitial_placement));
        // Load the ad
        interstitialAd.load();
        interstitialAd.setInterstitialAdListener(this);

        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
        // The default is true, so the prompt appears on the first launch and on every later one
        // until onPostExecute stores false after a successful download.
        if (sharedPreferences.getBoolean("custom2key", true)) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Download Book File");
            alert.setMessage("Do You Want To Download 맞춤 한국어 2 Customized Korean  2 for English-Speaking Book File.\nDownload Size= 16mb");
            // Not cancelable, so the user must choose yes or no; no closes the activity.
            alert.setCancelable(false);
            alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // A device may report only one of the network types. A null lookup counts as
                    // not connected, so either network being up is enough.
                    if ((wifiNetwork != null) |  (mobileNetwork!=null)) {
                        // The null check inside each operand keeps isConnected from being called
                        // on a missing network; if neither is connected, control falls through to
                        // the alert below.
                        if ((wifiNetwork != null && wifiNetwork.isConnected()) | (mobileNetwork != null && mobileNetwork.isConnected())) {
                            // Returning here skips the no-connection dialog.
                            new BookDownloadTask().execute(downloadUrls);
                            return;
                        }
                    }
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            custombook2list.this).create();
                    // Setting Dialog Title
                    alertDialog.setTitle("No Internet Connection");
                    // Setting Dialog Message
                    alertDialog.setMessage("check your internet connection and try again");
                    // OK closes the activity as well as the dialog.
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    });

                    // Showing Alert Message
                    alertDialog.show();
                }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        }
        // The list is filled whether or not the download prompt is showing.
        chapterList = findViewById(R.id.chapterlist);

        // Sixteen numbered lessons plus an appendix entry; the title text, including its number
        // prefix and any trailing space, is exactly what is sent as the extra.
        String[] banname = {"01. 워싱턴에서 살아요",
                "02. 우리 엄마예요",
                "03. 어디에 가요?",
                "04. 책을 읽어요 ",
                "05. 우유가 좋아요",
                "06. 불고기를 좋아해요 "
                , "07. 누가 노래해요?",
                "08. 언제 수영해요? ",
                "09. 장난감 기차가 있어요?",
                "10. 제 책이에요 ",
                "11. 치마가 아니에요 ", "12. 놀이터에서 그네를 타요",
                "13. 일, 이, 삼, 사 ",
                "14. 하나, 둘, 셋, 넷 ",
                "15. 아빠, 엄마, 사랑해요 ",
                "16. 고맙습니다 ",
                "     부록"};
        // Same length and order as banname; the last entry is empty, so the appendix row has no
        // subtitle.
        String[] bantel = {"I live in Washington", "This is my mom", "Where are you going?", "I’m reading a book", "I like milk ", "I like bulgogi", "Who is singing?", "When do you go swimming?", "Do you have a toy train?", "It is my book", "This is not a skirt", " I ride on a swing in the playground", "One, two, three, four", "One, two, three, four", "I love you, mom and dad", "Thank you", ""};
        // adapter showing the chapter titles with their English subtitles
        final ChapterAdapter tempAdapter = new ChapterAdapter(this, banname, bantel);
        chapterList.setAdapter(tempAdapter);

        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {
                // The item is the title string from banname, because that array was passed to the
                // ArrayAdapter superclass.
                String selectedBan = chapterList.getItemAtPosition(position).toString();
                Intent i = new Intent(getApplicationContext(), custombook2.class);
                i.putExtra("banbook", selectedBan);
                startActivity(i);
                // The chapter activity is started first, and the ad is shown only if one is ready.
                if (interstitialAd.isReady()) {
                    interstitialAd.show();
                }
            }

        });

    }

    @SuppressWarnings("deprecation")
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading File Please Wait..\n" + "Don't close and lock App During Download.\n" + "Download Size= 17mb");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * Runs the download off the main thread while onPreExecute, onProgressUpdate and onPostExecute
     * drive the dialogs on it. The result is null on success, or the exception's text on failure.
     */
    public class BookDownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... aurl) {
            int count;

            InputStream input = null;
            OutputStream output = null;
            try {

                for (int i = 0; i < aurl.length; i++) {
                    URL url = new URL(aurl[i]);
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    int lenghtOfFile = conexion.getContentLength();

                    // Cuts the URL after its last slash, then drops any query and fragment; for
                    // example "a/b/book.pdf?x=1#p" becomes "book.pdf". The output file name is
                    // built separately below.
                    fileName = aurl[i].substring(aurl[i].lastIndexOf('/') + 1);
                    String[] split = fileName.split("\\?");
                    fileName = split[0];
                    String[] split2 = fileName.split("#");
                    fileName = split2[0];
                    // The content length and the bytes both come from the connection opened above.
                    input = new BufferedInputStream(conexion.getInputStream(), 8192);
                    System.out.println("Data::" + aurl[i]);
                    downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // The path ends with a slash so the file name can be appended directly.
                    bookDirPath = downloadDir + File.separator + "custom2/";
                    File directory = new File(bookDirPath);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    // A new FileOutputStream truncates any existing file, so a repeated download
                    // replaces the earlier PDF.
                    output = new FileOutputStream(bookDirPath + "custom2" + ".pdf");

                    byte data[] = new byte[1024];

                    long total = 0;

                    // Reads up to 1024 bytes per pass until read returns -1 at the end of the
                    // stream.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole loop and becomes a non-null result, which
                // onPostExecute treats as failure.
                return e.toString();
            } finally {
                // Streams are closed on success and on failure alike; an error while closing is
                // ignored and does not change the result.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {

                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on during the download; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            showDialog(0);
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // The bar shows the published percentage of the file's bytes, out of the 100 steps set
            // in onCreateDialog.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String result) {

            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            final AlertDialog alertDialog;

            // Every non-null result gets the same failure message whatever the exception was, and
            // the preference stays true, so the prompt returns on the next launch.
            if (result != null) {
                alertDialog = new AlertDialog.Builder(custombook2list.this).create();
                alertDialog.setTitle("Download Failed");
                alertDialog.setMessage("Internal Server Error.");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });


            } else {
                alertDialog = new AlertDialog.Builder(custombook2list.this).create();


                // Written only on success, which stops the download prompt in later onCreate
                // calls.
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putBoolean("custom2key", false);   // value to store
                editor.apply();

                alertDialog.setMessage("Download Completed");

                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
            }
            alertDialog.show();
        }
    }

    /**
     * The empty callbacks need no action, because readiness is checked with isReady at each place
     * the ad is shown.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Reload the interstitial in the background after 4 minutes
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.load();

            }
        }, 4 * 60 * 1000);
    }
}
