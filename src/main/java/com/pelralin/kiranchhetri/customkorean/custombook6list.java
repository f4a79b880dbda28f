/*
 * Shows the chapter list of a Korean textbook and, on a first visit, offers to download the book's
 * PDF into app storage. onCreate loads banner and interstitial ads, reads the custom6key
 * preference, and while it is still true asks the user. A yes with a connected Wi-Fi or mobile
 * network starts DownloadTask. DownloadTask shows dialog 0 through showDialog, streams each URL
 * into custom6.pdf while publishing percentages to that dialog, and its result decides whether
 * custom6key is cleared or kept. Tapping a chapter opens custombook6 with the title as the banbook
 * extra, and the shared interstitial may be shown on Back or after a tap.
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

public class custombook6list extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    /**
     * URLs handed as one array to DownloadTask.execute; each is fetched in order, and every one is
     * written to the same custom6.pdf path.
     */
    public String[] downloadUrls = {"https://docs.google.com/uc?export=download&id=YOUR_FILE_ID"};
    public ListView chapterList;

    public MoPubView bannerAd;
    public MoPubInterstitial interstitial;

    /**
     * Created by onCreateDialog(0), then updated and dismissed by DownloadTask, so it stays null
     * until showDialog(0) has run.
     */
    public ProgressDialog progressDialog;
    /**
     * Set by DownloadTask on its background thread for each URL; saveDir is the custom6 folder
     * inside downloadDir.
     */
    public File downloadDir;
    public String saveDir;
    public String fileName;

    @Override
    public void onBackPressed() {

        // While an interstitial is ready, Back shows it and keeps the activity open; only when
        // none is ready does Back close the screen.
        if (interstitial.isReady()) {
            interstitial.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kiip1list);
        bannerAd = findViewById(R.id.adview);
        bannerAd.setAdUnitId(getResources().getString(R.string.mopub_banner_placement));
        bannerAd.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        bannerAd.loadAd();
        // Instantiate an interstitial object
        interstitial = new MoPubInterstitial(custombook6list.this, getResources().getString(R.string.mopub_interstitial_placement));
        // Set up listener for interstitial ad callbacks
        interstitial.load();
        interstitial.setInterstitialAdListener(this);
        // custom6key defaults to true, so the download prompt appears until a download succeeds
        // and onPostExecute stores false; a failed download stores true again.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean firstStart = prefs.getBoolean("custom6key", true);
        if (firstStart) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Download Book File");
            alertBuilder.setMessage("Do You Want To Download 맞춤 한국어 6 Customized Korean  6 for English-Speaking Book File.\nDownload Size= 13mb");
            // Not cancelable, so the user must pick yes or No; No finishes the activity.
            alertBuilder.setCancelable(false);

            alertBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netinfowifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo netinfomob = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // True if the system reports either network type at all; one of them must
                    // still be connected before the download starts.
                    boolean hasNetworkInfo = netinfowifi != null | netinfomob != null;
                    if (hasNetworkInfo) {
                        boolean isWifi = netinfowifi != null && netinfowifi.isConnected();
                        boolean isMobile = netinfomob != null && netinfomob.isConnected();
                        if (isWifi | isMobile) {
                            // execute receives downloadUrls itself as its varargs array, which is
                            // why doInBackground can cast params back to String[].
                            new DownloadTask().execute(downloadUrls);
                            return;
                        }
                    }
                    // Reached when neither network is connected; OK closes this screen.
                    AlertDialog alertDialog = new AlertDialog.Builder(custombook6list.this).create();
                    alertDialog.setTitle("No Internet Connection");
                    alertDialog.setMessage("check your internet connection and try again");
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    });
                    alertDialog.show();
                }
            });

            alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    finish();
                }
            });

            AlertDialog alert = alertBuilder.create();
            alert.show();
        }
        chapterList = findViewById(R.id.chapterlist);

        // Chapter titles and their English meanings shown in the list.
        String[] chapterName = {"01. 우리 반에서 전시회를 해요", "02. 내가 할 줄 알아","03. 즐거운 하루였어요",
                "04. 열이 나니까 푹 쉬세요", "05. 운동을 열심히 할게요",
                "06. 생활 습관을 바꿔 보세요", "07. 공원에 가서 자전거를 탈래?",
                "08. 한번 입어 보세요?", "09. 예쁜 꽃이 많을 것 같아요",
                "10. 그동안 잘 지냈니?", "11. 소포를 보내러 가요",
                "12. 겨울 방학이 기대가 돼", "13. 민속촌에 가 봤어?",
                "14. 한복 패션쇼에 가기로 했어", "15. 가야금을 배우려고 합니다","16. 즐거운 추석이에요","     부록"};
        String[] meaning = {"Our class is going to have an exhibition",  "I can do it myself","It was a fun day",
                            "You have a fever, so you need to rest", "I will exercise hard",
                            "Change your daily habits","How about we go to the park to ride our bikes?",
                            "Why don't you try it on?", "I think there will be lots of beautiful flowers",
                            "How have you been?","I am going to send a package", "I’m looking forward to winter break",
                            "Have you been to the folk village?","I am going to attend a hanbok fashion show", "I am going to learn the gayageum","It is happy Chuseok",""};

        // Both arrays have 17 entries matched by index; the appendix row has an empty meaning.
        ChapterAdapter myAdapter = new ChapterAdapter(this, chapterName, meaning);
        chapterList.setAdapter(myAdapter);
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The adapter is backed by chapterName, so the item is the chapter title string,
                // e.g. position 0 gives "01. 우리 반에서 전시회를 해요".
                String title = chapterList.getItemAtPosition(i).toString();
                Intent intent = new Intent(getApplicationContext(), custombook6.class);
                intent.putExtra("banbook", title);
                startActivity(intent);

                // The chapter activity is started first, then the interstitial is shown if one has
                // loaded.
                if (interstitial.isReady()) {
                    interstitial.show();
                }

            }
        });
    }

    /**
     * Two-line list adapter: the ArrayAdapter holds the titles for item lookup, while getView
     * fills textView1 and textView2 from the two arrays at the same index.
     */
    public class ChapterAdapter extends ArrayAdapter<String> {

        public String[] mTitle;
        public String[] meaning;

        public ChapterAdapter(Context context, String[] title, String[] meaning) {
            super(context, R.layout.row1, R.id.textView1, title);
            this.mTitle = title;
            this.meaning=meaning;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row1 layout is inflated on each call; meaning[position] requires meaning to
            // be at least as long as title.
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = layoutInflater.inflate(R.layout.row1, parent, false);
            TextView myTitle = row.findViewById(R.id.textView1);
            TextView mean = row.findViewById(R.id.textView2);
            myTitle.setText(mTitle[position]);
            mean.setText(meaning[position]);
            return row;
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 0, the download progress dialog, is built; any other id gives null.
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading File Please Wait..\nDon't close and lock App During Download.\nDownload Size= 17mb");
                progressDialog.setIndeterminate(false);
                // The bar shows the published percentage of the file's bytes.
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

    /**
     * Raw AsyncTask: doInBackground runs off the UI thread and returns null on success or the
     * exception text on failure, and onPostExecute branches on that value.
     */
    public class DownloadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {

            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                String[] downloadUrls = (String[]) params;
                // Each URL is opened, its length read, and its body streamed to disk before the
                // next one starts.
                for (int j = 0; j < downloadUrls.length; j++) {
                    URL url = new URL(downloadUrls[j]);
                    // The length and then the bytes come from this connection.
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // Content length in bytes from the response headers; it is the divisor for the
                    // percentage below.
                    int lenghtOfFile = connection.getContentLength();
                    // Takes the text after the last slash and drops any query or fragment, e.g.
                    // .../uc?export=download&id=... gives "uc".
                    fileName = downloadUrls[j].substring(downloadUrls[j].lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
                    input = new BufferedInputStream(connection.getInputStream(), 8192);
                    System.out.println("Data::" + downloadUrls[j]);
                    // The app's own external downloads directory.
                    downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    saveDir = downloadDir + File.separator + "custom6/";
                    File folder = new File(saveDir);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    // The book is written to that directory as custom6/custom6.pdf, replacing any
                    // earlier copy.
                    output = new FileOutputStream((saveDir) + "custom6" + ".pdf");

                    byte data[] = new byte[1024];
                    long total = 0;

                    // Reads up to 1024 bytes at a time until the stream reports end with -1.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // total is a long, so total*100 does not overflow for large files; e.g.
                        // 6,500,000 of 13,000,000 bytes gives 50. The percent travels as a String
                        // and is parsed back in onProgressUpdate.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                        output.write(data, 0, count);
                    }
                }
                return null;

            } catch (Exception e) {
                // Any failure, such as a bad URL or an I/O error, becomes a non-null result that
                // onPostExecute treats as a failed download.
                return e.toString();
            } finally {
                // Streams are closed whether the copy succeeded or threw; errors while closing are
                // ignored.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on for the length of the download; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Triggers onCreateDialog(0), which creates progressDialog before any progress update
            // arrives.
            showDialog(0);

        }

        @Override
        public void onProgressUpdate(Object[] values) {
            String[] progress = (String[]) values;
            // The percent string carried in values sets the bar.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(Object result) {
            String errorText = (String) result;
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);



            AlertDialog alertDialog;
            // A non-null result is the exception text; it is not shown, and the user sees a
            // generic message instead.
            if (errorText != null) {
                alertDialog = new AlertDialog.Builder(custombook6list.this).setTitle("Download Failed").setMessage("Internal Server Error.")
                        .setIcon(android.R.drawable.ic_dialog_alert).create();
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Keeping custom6key true makes the next visit ask to download again; OK
                        // also closes the screen.
                        editor.putBoolean("custom6key", true);
                        editor.apply();
                        finish();
                    }
                });


            } else {
                alertDialog = new AlertDialog.Builder(custombook6list.this).create();
                SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Storing false stops onCreate from prompting on later visits; the OK button just
                // closes the dialog and leaves the chapter list open.
                editor.putBoolean("custom6key", false);
                editor.apply();
                alertDialog.setMessage("Download Completed");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                    }
                });
            }

            alertDialog.show();

        }
    }
    /**
     * The other listener callbacks are left empty; only dismissal is handled.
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
            // The Handler is created on the UI thread, so the reload runs there 240 × 1000 ms,
            // four minutes, after the ad closes.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    custombook6list.this.interstitial.load();
                }
            }, 240*1000);

        }
    }
