/*
 * Shows a spinner dialog on the UI thread, then polls MCG.drawSurface every 200 ms on a background
 * thread until the GL surface is ready, and dismisses the dialog afterwards.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;

public class ProgressDialogWait extends AsyncTask<Integer, Integer, Bitmap>{
	static ProgressDialog dialog; 
	private Activity uiActivity_;
	// コンストラクタ
	ProgressDialogWait(Activity activity){
		uiActivity_ = activity;
	}
	// doInBackground前に呼び出し
	@Override
	protected void onPreExecute(){
		//ダイアログ設定... 
       dialog = new ProgressDialog(uiActivity_);
	       //プログレスダイアログのタイトル設定 
	       dialog.setTitle("Please wait");
	       //プログレスダイアログのメッセージ設定 
	       dialog.setMessage("Now loading...");
	 
	       dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        //ダイアログの表示 
	        dialog.show(); 
	}

	// Background処理
	@Override
	protected Bitmap doInBackground(Integer... params) {

		// drawSurface is set in onSurfaceCreated and onSurfaceChanged; until then this loop keeps
		// sleeping.
		while(!MCG.drawSurface)
		{
			SystemClock.sleep(200);
		}
	    // No bitmap is produced; returning only triggers onPostExecute.
	    return null;
	}

	// doInBackground処理中に呼び出し
	@Override
	protected void onProgressUpdate(Integer... params) {
	}

	// doInBackground後に呼び出し
	@Override
	protected void onPostExecute(Bitmap result) {
	        //ダイアログを閉じる
		try
		{
			// If dismiss throws, the field is still cleared.
			dialog.dismiss();
			dialog = null;
		}catch( Exception e ){ dialog = null; }
	}
}
