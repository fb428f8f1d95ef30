/*
 * Base activity that owns the OpenGL surface and the frame loop. onCreate reads the package name
 * to decide free-version mode, builds a 480-pixel-wide layout, adds an ad view in free mode, and
 * installs this object as a renderer that draws only on request. onResume starts the Updates loop,
 * which every FPS1000 milliseconds runs MagicalCannonGirls.update while not paused and while
 * drawSurface is set, then asks for a frame. onDrawFrame then calls MagicalCannonGirls.draw under
 * the same drawSurface check. Touch, display and canvas values are static, so game code reads them
 * without a reference to the activity.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.AdMob;
import jp.ne.dorratix.ronji.API.Font;

public abstract class GameBase extends Activity implements GLSurfaceView.Renderer {
  static Display display;
  static DisplayMetrics metrics;
  static GLSurfaceView gLSurfaceView;
  static LinearLayout linearLayout;
  public static int displayWidth;
  public static int displayHeight;
  public static boolean FREESOFT;

  /*タッチ関係*/
  public static boolean touch = false;
  public static int touchX;
  public static int touchY;
  public static float touchXf;
  public static float touchYf;
  public static boolean touchUp = false;
  public static boolean touchDown = false;
  public static boolean touchMove = false;
  
  /*アクティビティ関連*/
  private Thread updates;
  private Handler handler;
  public static boolean pause = false;

  /*アドモブ*/
  static AdMob AdMob;

  static int touchtime;
  static boolean doubletap;
  
  /*デバッグ関連*/
  static final long FPS1000 = (long) (1000.0f / GameBase.FPS_NUM);
  static final float FPS_NUM = 30.0f;
  static ProgressDialog dialog;
  static String packageName;
  static String versionName;
  static final String FREE_PACKAGE_NAME = "example.game.MagicalCannonGirls";
  public static final boolean DEBUGMODE = false;
  public static boolean debugSW;
  
  static Method setFullScreenMode;
  static String BuildDevice,BuildModel;
  static int BuildVersion;
  
  public static boolean drawSurface = false;
  
  public static int canvasX;
  public static int canvasY;
  public static int canvasXFP;
  public static int canvasYFP;
  
  public static final int CANVASWIDTH = 480;//キャンバスXサイズ？
  public static final int CANVASHEIGHT = 800;//キャンバスYサイズ？

  public static final int STAGEMAX = 5;

  public static Context context;

  /**
   * Static fields outlive one activity instance in the same process, so the constructor repoints
   * context at the new instance and clears the touch, pause and drawSurface flags left by any
   * earlier one.
   */
  public GameBase() {
    super();
    context = GameBase.this;
    touchUp = false;
    touchDown = false;
    touchMove = false;
    pause = false;
    drawSurface = false;
  }
  /**
   * packageName is assigned before the version lookup, so it is still set if getPackageInfo
   * throws; versionName then keeps its previous value.
   */
  public void getVersionPackeage(){//パッケージネーム、バージョンの取得
	  PackageManager pm = this.getPackageManager();
		 
		  try {
			  // 自身の情報を取得
			  packageName = this.getPackageName();
			  //パッケージバージョン
			  versionName = pm.getPackageInfo(packageName, 0).versionName;
		  } catch (PackageManager.NameNotFoundException e) {
			  // 自身の情報を取得できなかった場合
		  }
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getVersionPackeage();
    // True only when the running package name equals FREE_PACKAGE_NAME exactly; it decides below
    // whether an AdMob view is added.
    FREESOFT = FREE_PACKAGE_NAME.equals(packageName);//フリーソフトか否かの判定
    // ANDROID OSの機種データを取得する
    BuildDevice = Build.DEVICE;
    BuildModel =  Build.MODEL;
    BuildVersion = Integer.parseInt(Build.VERSION.SDK);
    AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
    am.getStreamVolume(AudioManager.STREAM_MUSIC);//メディア音量
    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
    display = wm.getDefaultDisplay();
    metrics = new DisplayMetrics(); //表示領域サイズを取得する
    display.getMetrics(metrics);//表示領域サイズを取得する
    displayWidth = metrics.widthPixels;//スクリーンサイズ
    displayHeight = metrics.heightPixels;
	    /* ウィンドウ設定 */
      getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      linearLayout = new LinearLayout(this);
      linearLayout.setGravity(Gravity.BOTTOM|Gravity.LEFT);
      linearLayout.setOrientation(LinearLayout.VERTICAL);//縦に並べる
      addContentView(linearLayout,new LinearLayout.LayoutParams(CANVASWIDTH,LinearLayout.LayoutParams.MATCH_PARENT));//綱番バーから下の表示領域サイズを生成する
  		//-----------------------------------------------ADS関係
  	  	if(FREESOFT){
  	  		AdMob = new AdMob(this,linearLayout);
  		}
      
    //-----------------------------------------------GLSurfaceView
	gLSurfaceView = new GLSurfaceView(this);

	// Screens taller than 890 pixels get the fixed 480 by 800 view. On an 854-pixel-tall screen,
	// for example, 854 is not above 890, so the view gets width 480 and wrap-content height
	// instead.
	if(displayHeight > 890){
	    linearLayout.addView(gLSurfaceView,CANVASWIDTH, CANVASHEIGHT);               //ゲーム画面本体？
	}else{//アスペクト比が違うので手抜き作成
	    linearLayout.addView(gLSurfaceView,CANVASWIDTH, LinearLayout.LayoutParams.WRAP_CONTENT);               //ゲーム画面本体？
	}
	gLSurfaceView.setRenderer(this);
	// In this mode the surface draws only when requestRender is called, so the frame rate follows
	// the Updates loop.
	gLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    
    setContentView(linearLayout);
  }
  /**
   * Starts a loop only when none is recorded. The Handler is created on the calling thread, so the
   * new Thread runs Updates once and every later run is posted through that Handler to its looper,
   * which is the main thread when called from onResume.
   */
  private void UpdateThreadStart() {
    // スレッド開始
    if (updates == null) {
      handler = null;
      handler = new Handler();
      updates = null;
      updates = new Thread(new Updates());//描画基準スレッド
      updates.start();
    }
  }

  /**
   * Stopping works by clearing handler: a run already queued still executes once, finds handler
   * null and does not post again.
   */
  private void UpdateThreadStop() {
    // スレッド停止
    if (updates != null) {
      updates = null;
      handler = null;
    }
  }
  public void onDrawFrame(GL10 gl) {
	if(drawSurface){
  	  MagicalCannonGirls.draw(gl);
	}
  }

  /**
   * The width and height passed in are ignored, and the viewport and projection use the fixed 480
   * by 800 canvas. canvasXFP and canvasYFP hold those sizes shifted left 16 bits, so 480 becomes
   * 31457280 in 16.16 fixed point.
   */
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
    display = wm.getDefaultDisplay();
    metrics = null;//補助用に表示領域サイズを取得する
    metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    displayWidth = display.getWidth();
    displayHeight = display.getHeight();
    canvasX = CANVASWIDTH;
    canvasXFP = canvasX << 16;
    canvasY = CANVASHEIGHT;//キャンバスYサイズ
    canvasYFP = canvasY << 16;
    
    Font.setMul( 1.0f, 1.0f );//テキストのスケール
    
    // そのままでは(0,0)が中心になってしまうので，左上を原点にする射影行列を作り直す
    gl.glViewport(0, 0, canvasX, canvasY);
    gl.glMatrixMode( GL10.GL_PROJECTION );
    gl.glLoadIdentity();
    GLU.gluOrtho2D( gl, 0, canvasX, 0 , canvasY); // 2D座標→3D座標の変換（左下原点の矩形）
  }

  public void onSurfaceCreated(GL10 gl, EGLConfig config) {//初期値
	  gl.glDisable(GL10.GL_DITHER);
	  gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_FASTEST);
	  gl.glHint(GL10.GL_POINT_SMOOTH_HINT,GL10.GL_FASTEST);
	  gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_FASTEST);//滑らかさ？
	  gl.glHint(GL10.GL_FOG_HINT,GL10.GL_FASTEST);
	  gl.glHint(4352,GL10.GL_FASTEST);
	  gl.glFrontFace(GL10.GL_CCW);//ポリゴンの反時計回り(つねに前、他は裏)
	  gl.glDisable(GL10.GL_DEPTH_TEST);//深度テストOFF
	  gl.glShadeModel(GL10.GL_FLAT);//シェーディング方式、GL.GL_FLAT：代表色で評価,GL.GL_SMOOTH:同色で等値、ABCDでの三角形ABCとACDの接線境界をまたがる
	  
	  gl.glDisable(GL10.GL_LIGHTING);
	  gl.glClearColorx(0, 0, 0, 0);// 色の設定(0～65536 = 0.0～1.0)
  }
  

  /**
   * Shows a spinner that the user cannot cancel; nowLoadingOff dismisses it and does nothing
   * harmful when no dialog exists.
   */
  void nowLoadingOn() {
	  dialog = null;
	  dialog = new ProgressDialog(this);//ロード中ダイアログ
	  dialog.setTitle("Please wait");
	  dialog.setMessage("Now loading...");
	  dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	  dialog.setCancelable(false);
	  dialog.show();
  }

  void nowLoadingOff() {
	  if (dialog != null) {
		  dialog.dismiss();
	  }
	dialog = null;
  }

  protected void onResume() {
    // アプリが(再)開始されたとき
    super.onResume();
    // スレッド開始
    UpdateThreadStart();
    // The loop may start before the surface resumes, because Updates skips update until
    // drawSurface is set and otherwise only requests a render.
    this.nowLoadingOn();
    // ＧＬサーフェス開始
    gLSurfaceView.onResume();
  }

  // アプリが非アクティブになったとき
  protected void onPause() {
    super.onPause();
    this.nowLoadingOff();
    // スレッド停止
    drawSurface = false;
    UpdateThreadStop();
    // ＧＬサーフェス停止
    gLSurfaceView.onPause();
  }

  // 終了した時
  protected void onDestroy() {
    // スレッド停止
    super.onDestroy();
    UpdateThreadStop();
  }

  private class Updates implements Runnable {
    public void run() {
      if (!pause & drawSurface) {
        // main動作
    	  MagicalCannonGirls.update();
      }
      // A render is requested on every run, even when update was skipped, so onDrawFrame is called
      // at the loop rate either way.
      gLSurfaceView.requestRender();
      if (handler != null) {
        handler.postDelayed(this, FPS1000);
      }
    }
  }
}
