/*
 * Shows the chapter list of a Korean textbook and, on first start, offers to download the book's
 * PDF into the app's external downloads folder. onCreate sets up a banner and an interstitial ad,
 * then reads the "custom5key" flag from the "prefs" preferences. While that flag is still true, it
 * asks the user before starting DownloadTask. DownloadTask shows the progress dialog built by
 * onCreateDialog, streams each URL to custom5/custom5.pdf while publishing a percentage, and on
 * success clears the flag so the prompt is not shown again. Tapping a chapter opens custombook5
 * with the chapter title as the "banbook" extra.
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

/**
 * Activity that also listens to its own interstitial; of the listener callbacks, only the
 * dismissed one does anything, and it reloads the ad.
 */
public class custombook5list  extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {
    public ListView chapterListView;

    /**
     * URLs that DownloadTask fetches in order; each is written to the same custom5.pdf path, so a
     * later entry replaces an earlier one's file.
     */
    public String[] downloadUrls = {
            "https://docs.google.com/uc?export=download&id=1EEUFfATJz9GvdyvdyYkiHe9wXIWfA_Y_",

    };
    /**
     * Set by doInBackground from the last URL's final path segment; the saved file's name does not
     * depend on it.
     */
    public String fileName;
    /**
     * Directory path ending in "custom5/", filled in on the background thread before the output
     * file is opened.
     */
    public String saveDirPath;
    public File downloadDir;
    /**
     * Created only in onCreateDialog(0); onProgressUpdate and onPostExecute use it, so they rely
     * on showDialog(0) having run in onPreExecute.
     */
    public ProgressDialog progressDialog;

    public MoPubInterstitial interstitialAd;
    @Override
    public void onBackPressed(){
        // While an interstitial is loaded, Back shows the ad instead of leaving; the activity
        // closes only on a Back press when no ad is ready.
        if(interstitialAd.isReady()){
            interstitialAd.show();
        }else{
            super.onBackPressed();
        }
    }

    public MoPubView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kiip1list);

        bannerAd=findViewById(R.id.adview);
        bannerAd.setAdUnitId(getResources().getString(R.string.mopub_banner_placement));
        bannerAd.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        bannerAd.loadAd();
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.mopub_interstitial_placement));
        interstitialAd.load();
        // Registering this activity lets onInterstitialDismissed queue the next load after each
        // shown ad.
        interstitialAd.setInterstitialAdListener(this);

        // Defaults to true, so the download prompt appears until a completed download stores false
        // under "custom5key"; a failed or declined download leaves it true.
        boolean firstStart= custombook5list.this.getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("custom5key", true);
        if(firstStart==true) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Download Book File");
            alertBuilder.setMessage("Do You Want To Download 맞춤 한국어 5 Customized Korean  5 for English-Speaking Book File.\nDownload Size= 13mb");
            // Not cancelable, so the user must pick yes or No, and No finishes the activity.
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);//wifi
                    NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);//mobile
                    boolean flagnetwifi=false;
                    boolean flagnetmobile=false;
                    // getNetworkInfo returns null when the device lacks that network type, so
                    // isConnected is only called on a non-null object.
                    if(wifi != null){
                        flagnetwifi = true;//wifi is available
                    }
                    if(mobile != null){
                        flagnetmobile = true;//mobile is available
                    }
                    if(flagnetwifi){
                        flagnetwifi = wifi.isConnected();//checking the capability of the wifi
                    }
                    if(flagnetmobile){
                        flagnetmobile = mobile.isConnected();//checking the capability of the mobile network
                    }
                    // The download starts if either wifi or mobile is connected; otherwise a
                    // dialog appears whose OK button closes this activity.
                    if(flagnetwifi || flagnetmobile){new DownloadTask().execute(downloadUrls);}else{

                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(custombook5list.this);
                        AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.setTitle("No Internet Connection");
                        alertDialog.setMessage("check your internet connection and try again");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Closing here returns the user to the previous screen without the
                                // book file.
                                finish();

                            }
                        });
                        alertDialog.show();
                    }
                }

            });
            alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                    finish();

                }
            });
            android.app.AlertDialog alert = alertBuilder.create();
            alert.show();
        }

        chapterListView = findViewById(R.id.chapterlist);
        // Seventeen titles; index i pairs with arrayChpterTranslate[i], and the last entry, the
        // appendix, has an empty translation.
        String[] arrayChpter={
                "01. 새 학년이 되었어요",
                "02. 만나서 반가워",
                "03. 학교생활이 즐거워요",
                "04. 어머니께서 시장에 가셨어요",
                "05. 할머니께 선물을 드릴 거예요",
                "06. 오늘은 할머니 생신이에요",
                "07. 한국 노래를 가르쳐 주세요",
                "08. 토요일에 발표회 연습을 할까요?",
                "09. 발표회에 와 주세요",
                "10. 뭐 하고 있어요?",
                "11. 저도 아는 노래예요",
                "12. 가장 친한 친구예요",
                "13. 계단에서 뛰면 안 돼요",
                "14. 부모님을 도와 드렸어요",
                "15. 이웃에게 인사를 잘해요",
                "16. 다음에 또 가고 싶어요",
                "     부록"};
        String[] arrayChpterTranslate={
                "It’s a new school year",
                "I’m happy to meet you",
                "School is fun",
                "My mother went to market",
                "I will give a gift to grandmother",
                "Today is grandmother’s birthday",
                "Teach me a Korean song!",
                "Shall we practice on Saturday?",
                "Please come to our performance",
                "What are you doing?",
                "I know this song too",
                "This is my best friend",
                "Don’t run on the stairs",
                "I helped my parents",
                "Greeting others",
                "I wish I could visit again",
                ""};

        // The adapter's backing list is arrayChpter, so getItemAtPosition returns these Korean
        // titles.
        ChapterAdapter adapter = new ChapterAdapter(custombook5list.this, arrayChpter,arrayChpterTranslate);
        chapterListView.setAdapter(adapter);
        chapterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int i, long id) {
                // For position 0 this is "01. 새 학년이 되었어요", which custombook5 receives as the
                // "banbook" extra.
                String banbook=chapterListView.getItemAtPosition(i).toString();
                Intent intent= new Intent(getApplicationContext(), custombook5.class);
                intent.putExtra("banbook", banbook);
                startActivity(intent);
                // The ad is shown after starting custombook5 and only if one is ready; otherwise
                // the tap just opens the chapter.
                if (interstitialAd.isReady()) {
                    interstitialAd.show();
                }

            }
        });

    }

    /**
     * Two-line rows: the superclass keeps titles for item lookup, while getView also reads
     * translations by the same index.
     */
    public class ChapterAdapter extends ArrayAdapter<String> {
        public String[] titles;
        public String[] translations;
        public ChapterAdapter(Context context,String[] arrayChpter, String[] arrayChpterTranslate) {
            super(context, R.layout.row1, R.id.textView1, arrayChpter);
            titles = arrayChpter;
            translations = arrayChpterTranslate;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on every call and convertView is not reused; translations
            // must be at least as long as titles or the indexing below throws.
            View view = layoutInflater.inflate(R.layout.row1, parent, false);
            TextView myTextView1 = view.findViewById(R.id.textView1);
            TextView myTextView2 = view.findViewById(R.id.textView2);
            myTextView1.setText(titles[position]);
            myTextView2.setText(translations[position]);
            return view;
        }
    }
    /**
     * Raw AsyncTask: params are the URL strings, progress values are one-element String arrays
     * holding a percentage, and the result is null on success or the exception text on failure.
     */
    public class DownloadTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on for the whole download; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Builds and shows the progress dialog through onCreateDialog(0) on the UI thread
            // before doInBackground starts.
            showDialog(0);
        }


        @Override
        public Object doInBackground(Object[] params) {
            // The cast works because execute(downloadUrls) passes the String[] itself as the
            // varargs array.
            String[] downloadUrls = (String[]) params;
            for (int i = 0; i < downloadUrls.length; i++) {
                InputStream is = null;
                OutputStream os = null;
                try {
                    URL url = new URL(downloadUrls[i]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // this will be useful so that you can show a tipical 0-100%
                    // progress bar
                    int lenghtOfFile = connection.getContentLength();
                    // Takes the text after the last '/', then drops any query and fragment:
                    // "book.pdf?v=2#p" becomes "book.pdf" after the '?' split, and stays
                    // "book.pdf" after the '#' split.
                    fileName = downloadUrls[i]
                            .substring(downloadUrls[i].lastIndexOf('/') + 1);
                    fileName = fileName.split("\\?")[0];
                    fileName = fileName.split("#")[0];
                    // download the file
                    is = new BufferedInputStream(connection.getInputStream(), 8192);
                    System.out.println("Data::" + downloadUrls[i]);
                    // Output stream

                    downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    saveDirPath = downloadDir + File.separator+ "custom5/";
                    File saveDir = new File(saveDirPath);
                    // Creates custom5 and any missing parent folders on the first download.
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    String savePath = saveDirPath + "custom5.pdf";
                    os = new FileOutputStream(savePath);
                    // Copies 1 KB at a time while counting the bytes read so far for the
                    // percentage.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    long total = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        total += len1;
                        // total is a long, so total*100 does not overflow; for 512 of 2048 bytes
                        // the bar gets 25. The percentage is sent as a string and parsed back in
                        // onProgressUpdate.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                        os.write(buffer, 0, len1);
                    }
                } catch (Exception e) {
                    // Any failure, such as a malformed URL or an I/O error, ends the whole task
                    // with the exception text and skips later URLs; the finally block still closes
                    // both streams.
                    return e.toString();
                } finally {
                    // Output is closed before input; errors from close are dropped so they cannot
                    // replace the returned result.
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
            // Reached only when every URL was copied without an exception; null signals success to
            // onPostExecute.
            return null;
        }
        @Override
        public void onProgressUpdate(Object[] values) {
            String[] progress = (String[]) values;
            // Runs on the UI thread; the value is 0-100 to match setMax(100).
            progressDialog.setProgress(Integer.parseInt(progress[0])); // Setting progress bar
        }

        @Override
        public void onPostExecute(Object objResult) {
            String result = (String) objResult;
            // Dismissed before either result dialog is shown, so the two never overlap.
            progressDialog.dismiss();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AlertDialog alertDialog;
            DialogInterface.OnClickListener OkClick;
            // Any non-null result, whatever the exception, is reported with the same server error
            // message.
            if (result != null) {
                // download failed
                alertDialog = new AlertDialog.Builder(custombook5list.this).create();
                alertDialog.setTitle("Download Failed");
                alertDialog.setMessage("Internal Server Error.");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                OkClick = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                };

            } else {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(custombook5list.this);
                alertDialog = alertBuilder.create();
                // Storing false here is what stops onCreate from prompting again on later visits.
                SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("custom5key", false);
                edit.apply();
                alertDialog.setMessage("Download Completed");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                OkClick = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                };
            }

            // Both branches only cancel the dialog, leaving the user on the chapter list.
            alertDialog.setButton("OK", OkClick);
            alertDialog.show();
        }

    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 0 is handled, the progress dialog requested in onPreExecute; other ids get no
        // dialog.
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog
                        .setMessage("Downloading File Please Wait..\nDon't close and lock App During Download.\nDownload Size= 17mb");
                progressDialog.setIndeterminate(false);
                // onProgressUpdate sets the bar to the published percentage of the file's bytes.
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Not cancelable, so the user cannot dismiss it while the task is still writing
                // the file.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }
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
        // Waits 240000 ms, four minutes, after each dismissal before loading the next
        // interstitial.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                interstitialAd.load();
            }
        },240000);
    }
}
