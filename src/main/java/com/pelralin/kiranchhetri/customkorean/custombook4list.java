/*
 * An Android screen that lists a Korean book's chapters with Korean and English titles, offers a
 * one-time download of the book's PDF, and shows MoPub banner and interstitial ads. onCreate loads
 * both ads and, while the "custom4key" preference is still true, asks whether to download; yes
 * checks connectivity and runs DownloadBookTask, while no or a missing connection finishes the
 * activity. The task opens the progress dialog through showDialog(0), which onCreateDialog builds.
 * It then streams the file into the app's downloads folder, reports percentages to that dialog,
 * and clears the preference on success. Tapping a chapter opens custombook4 with the Korean title,
 * and a dismissed interstitial is reloaded four minutes later.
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

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class custombook4list extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    public ListView chapterList;
    /**
     * Built in onCreateDialog(0) and used by DownloadBookTask; onPreExecute calls showDialog(0) so
     * that it exists before onProgressUpdate or onPostExecute touch it.
     */
    public ProgressDialog progressDialog;
    public File downloadDir;
    public MoPubView bannerAd;
    public MoPubInterstitial interstitialAd;
    /**
     * DownloadBookTask receives this whole array as its varargs and opens each entry in order; the
     * array holds a single URL.
     */
    public String downloadUrls[]={"https://docs.google.com/uc?export=download&id=1jquKTGgJCALsRqQVAvRtyxt9mMgrB91b"};
    public String downloadPath;
    public String downloadFileName;
    @Override
    public void onBackPressed() {
        // When an interstitial is ready, the back press shows it instead of leaving; otherwise the
        // press is passed on to ExitHelper.
        if(interstitialAd.isReady()){
            interstitialAd.show();
        }else{
            ExitHelper.handleBackPressed(this);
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
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.mopub_interstitial_placement));
        interstitialAd.load();
        // The listener routes the interstitial callbacks to this activity, so
        // onInterstitialDismissed below can schedule the next load.
        interstitialAd.setInterstitialAdListener(this);
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Defaults to true, so a first launch prompts; only a successful download in onPostExecute
        // writes false, so a failed or declined download prompts again on the next launch.
        if(prefs.getBoolean("custom4key", true)){
            AlertDialog.Builder alert=new AlertDialog.Builder(this);
            alert.setTitle("Download Book File");
            alert.setMessage("Do You Want To Download \uB9DE\uCDA4 \uD55C\uAD6D\uC5B4 4 Customized Korean  4 for English-Speaking Book File.\nDownload Size= 18mb");
            // The dialog cannot be dismissed with back or an outside tap; the user has to pick yes
            // or no.
            alert.setCancelable(false);
            alert.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    boolean hasNetworkInfo=false;
                    // The connection check runs when Wi-Fi or mobile reports network info. A null
                    // one counts as not connected.
                    if(wifiInfo!=null | mobileInfo!=null)
                        hasNetworkInfo=true;
                    // Both operands of | carry their own null checks, so either Wi-Fi or mobile
                    // being connected is enough to start the download.
                    if (hasNetworkInfo && ( (wifiInfo!=null && wifiInfo.isConnected()) |  (mobileInfo!=null && mobileInfo.isConnected()))) {
                        new DownloadBookTask().execute(downloadUrls);
                    }
                    else{
                        AlertDialog alertDialog = new AlertDialog.Builder(custombook4list.this).create();

                        alertDialog.setTitle("No Internet Connection");
                        alertDialog.setMessage("check your internet connection and try again");

                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Closing the no-connection dialog also leaves this screen.
                                finish();
                            }
                        });
                        alertDialog.show();
                    }
                }
            });

            alert.setNegativeButton("No",new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Declining closes the activity, so while the flag is true the list stays
                    // usable only after choosing yes.
                    finish();
                }
            });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        }
        chapterList = findViewById(R.id.chapterlist);
        // Parallel to englishTitles, with 17 entries each. The adapter reads english[index] for
        // every Korean row, so englishTitles must be at least as long as this array.
        final String[] banbook = {"01. 가수가 되고 싶어요", "02. 주말에 그림을 배워요", "03. 금요일에 학교에서 컴퓨터 수업을 들어요", "04. 연극은 몇 시에 시작해요?", "05. 다섯 시부터 세 시간 동안 축제를 해요", "06. 일주일 후에 전시회가 있어요", "07. 가방이 얼마예요?", "08. 음악회가 며칠이에요?", "09. 동생은 졸업식에 못 갔어요", "10. 서울은 날씨가 좋아요", "11. 주말에 뭘 해요?", "12. 방학 때 캠프에 갈 거예요", "13. 놀이공원까지 어떻게 가요?", "14. 우체국까지 얼마나 걸려요?", "15. 박물관에서 집까지 15분쯤 걸렸어요", "16. 저는 야구 선수가 될 거예요","     부록"};
        final String[] englishTitles = { "I want to become a singer", "I learn to draw on weekends", "We take computer class on Friday at school", "When does the play start?", "There is a three hour festival that starts at five o’clock", "The exhibition will be held a week from now", "How much is the bag?", "What date is the concert?", "My younger brother could not go to the graduation ceremony", "The weather in Seoul is good", "What do you do on the weekends?", "I will go to a camp during vacation", "How do you get to the theme park?", "How long does it take to go to the post office?", "It took about fifteen minutes from the museum to the house", "I will become a baseball player", ""};
        ChapterAdapter adapter = new ChapterAdapter(this, banbook, englishTitles);
        chapterList.setAdapter(adapter);

        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter is backed by banbook, so this is the Korean title. For example,
                // position 0 gives "01. 가수가 되고 싶어요", and position 16 gives "     부록" with its
                // leading spaces intact.
                String title = chapterList.getItemAtPosition(position).toString();
                Intent intent = new Intent(getApplicationContext(), custombook4.class);
                intent.putExtra("banbook", title);
                startActivity(intent);
                // The ad is attempted right after starting custombook4; if none is loaded, nothing
                // is shown.
                if(interstitialAd.isReady()){
                    interstitialAd.show();
                }
            }
        });
    }
    public class ChapterAdapter extends ArrayAdapter<String> {

        public String[] korean;
        public String[] english;

        public ChapterAdapter(Context cntx, String[] kor, String[] eng) {
            // Only the Korean array goes to ArrayAdapter, so the row count and getItem come from
            // it alone.
            super(cntx, R.layout.row1, R.id.textView1, kor);
            korean = kor;
            english = eng;
        }

        @Override
            public View getView(int index, View view, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.row1, parent, false);
            TextView koreantitle = row.findViewById(R.id.textView1);
            TextView englishtitle = row.findViewById(R.id.textView2);
            koreantitle.setText(korean[index]);
            englishtitle.setText(english[index]);
            return row;
        }
    }
    @Override
    public Dialog onCreateDialog(int id) {
        // Only id 0 is handled, which is the id onPreExecute passes to showDialog; any other id
        // gets no dialog.
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading File Please Wait..\nDon't close and lock App During Download.\nDownload Size= 17mb");
                progressDialog.setIndeterminate(false);
                // The bar is set to the published percentage on each onProgressUpdate, so half
                // the file's bytes fill half the bar.
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // The dialog cannot be cancelled, so the user cannot dismiss it while the download
                // runs.
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }
    public class DownloadBookTask extends AsyncTask<String,String,String>{

        @Override
        public String doInBackground(String[] sUrl) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                for(int i=0;i<sUrl.length;i++) {
                    URL url = new URL(sUrl[i]);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // getContentLength is -1 when the server sends no length. The percentage below
                    // divides by this value.
                    int lenghtOfFile = conection.getContentLength();
                    // The name is the text after the last '/', cut at the first '?' and then the
                    // first '#'. For example, "a/b.pdf?x=1#y" gives "b.pdf". The file is still
                    // written under the fixed name below.
                    downloadFileName = sUrl[i].substring(sUrl[i].lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];


                    // The body is read from the same connection that gave the content length.
                    input = new BufferedInputStream(conection.getInputStream(),
                            8192);

                    System.out.println("Data::" + sUrl[i]);
                    // getExternalFilesDir gives a folder private to the app on external storage.
                    // The file goes into a "custom4" folder inside it, created with mkdirs when
                    // absent.
                    downloadDir = custombook4list
                            .this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                    downloadPath = downloadDir + File.separator + "custom4/";
                    File downloadDirfile = new File(downloadPath);
                    if (!downloadDirfile.exists()) {
                        downloadDirfile.mkdirs();
                    }
                    output = new FileOutputStream(
                            downloadPath + "custom4.pdf");
                    byte data[] = new byte[1024];
                    long total = 0;

                    // read returns the number of bytes it filled, up to 1024, and -1 at end of
                    // stream, which ends the loop.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // total is a long, so total * 100 cannot overflow an int. For example,
                        // 9,437,184 of 18,874,368 bytes gives 943,718,400 / 18,874,368 = 50. The
                        // value travels as a String because of the task's String progress type.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        // writing data to file
                        output.write(data, 0, count);
                    }
                }
            } catch (Exception e) {
                // Any exception returns its text, and a non-null result is how onPostExecute
                // detects failure; the finally block still closes the streams.
                return e.toString();
            } finally {
                // If closing output throws, input is left open, because the IOException is caught
                // and ignored.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

            }
            // A null result means every URL was read to the end without an exception.
            return null;
        }
        @Override
        public void onPostExecute(String result) {
            progressDialog.dismiss();
            // Undoes the keep-screen-on flag that onPreExecute set for the length of the download.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            AlertDialog alertDialog=null;
            // On failure the exception text is not shown; the dialog always says "Internal Server
            // Error."
            if (result != null){
                alertDialog=new AlertDialog.Builder(custombook4list.this).
                        setTitle("Download Failed").
                        setMessage("Internal Server Error.").
                        setIcon(android.R.drawable.ic_dialog_alert).
                        create();
                alertDialog.setButton("OK",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
            }else{
                alertDialog = new AlertDialog.Builder(custombook4list.this).create();
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                // Writing false stops onCreate from offering the download again on later launches.
                editor.putBoolean("custom4key", false);
                editor.apply();
                alertDialog.setMessage("Download Completed");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            }
            alertDialog.show();

        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            // Keeps the display on during the download, and onPostExecute clears it again whatever
            // the result.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            showDialog(0);
        }

        @Override
        public void onProgressUpdate(String... values) {

            // Turns the percentage string back into an int; the bar's max of 100 makes it the fill
            // level.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }
    }

    /**
     * The interface requires this callback, and loading needs no handling here.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    /**
     * Failed loads are not retried here, so a reload happens only after a dismissal.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    /**
     * Nothing is done when an interstitial appears.
     */
    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    /**
     * Clicks on the interstitial need no handling.
     */
    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // The Handler is created on the main thread, so load() runs there, 240000 ms (four
        // minutes) after the dismissal.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.load();
            }
        },240000);
    }


}
