/*
 * Shows a scripted message window. initMessage loads a script, and each exec call reads it line by
 * line with getline: plain lines go to the FontGL text, and lines starting with '@' are commands.
 * Commands manage character tasks in three slots, set font size or colour, wait on a timer or a
 * touch, or end the script. draw shows the text, plus a pointer icon, while reading is true.
 * initMessage must run before exec or delete, since it allocates the line buffer and the slots.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.FontGL;
import jp.ne.dorratix.ronji.API.Task;
import jp.ne.dorratix.ronji.API.TextureData;

////////////////////////////////////////////////////////////////////////////////////////////////////
// メッセージウィンドウ表示処理
////////////////////////////////////////////////////////////////////////////////////////////////////
public class T_WindowMessage extends Task {
    ///////////////////////////////////////////////
    // 内部定数
    static final int OFFSETY = 130;
    static final int CHRSLOT = 3;
    static final int[][][] chrpos = {
	{
        { -256, 200, 0 },
        {  100, 200, 1 },
        {   50, 150, -1 } },
	{
        {  736, 200, 0 },
        {  320, 200, 1 },
        {  390, 150, -1 } },
	{
        {  240, -128,  1 },
        {  240, 420, 1 },
        {  240, 170, -1 } } };

    ///////////////////////////////////////////////
    // 使用テクスチャ定義
    TextureData texid = DEFINE.texdata[DEFINE.ico_yubi];

    ///////////////////////////////////////////////
    // 内部変数定義
    private int   wsx;
    private int   wsy;
    private boolean yubi;
    private boolean reading;

    private int   idx;
    private int   oldidx;
    private int   lineb;
    private char  chr;
    private int   slot;
    private int   pos;
    private int   px;
    private int   py;
    private int   val;
    private int   timer;

    private FontGL fontgl;
    private Task[] tchr;
    private String strs;
    private String[] strb;
    private String   curLine;

    ////////////////////////////////////////////////////
    // コンストラクタ
    T_WindowMessage( FontGL fontgl_ ) {
        super(16);
        this.fontgl = fontgl_;
        pri = 301;
        yubi = true;
    }
    ////////////////////////////////////////////////////
    // メッセージセット&表示初期設定
    public void initMessage( String msg ){
        strs  = msg;
        tchr  = new Task[CHRSLOT];
        // Only '@P' and '@S' reset lineb, so at most four text lines may appear between them.
        strb  = new String[4];
        idx   = 0;
        lineb = 0;
        timer = 0;
        reading = true;
        fontgl.reset();
        // Text starts OFFSETY pixels below the window's y position.
        fontgl.setPos(px, py+OFFSETY);
        fontgl.setFontSize(32);
        fontgl.setColor(0xFFFFFFFF);
    }
    ////////////////////////////////////////////////////
    // 消去時処理
    @Override
    public void delete(){
        // Ends every character task still held in a slot; tchr must already exist from
        // initMessage.
        for( int i=0 ; i<CHRSLOT ; i++ ){
            if(tchr[i] != null){
                tchr[i].end();
            }
        }
        tchr = null;
        if( strb != null ){
            strb = null;
        }
    }
    ////////////////////////////////////////////////////
    // サーフェイス構築後呼び出す
    @Override
    public void onSurfaceCreated(GL10 gl, Context context) {
        fontgl.reset();
        fontgl.setPos(px, py+OFFSETY);
        // After the GL surface is rebuilt, replays the buffered lines; nothing is replayed after
        // '@E' has cleared strb.
        for( int i=0 ; strb != null && i<lineb ; i++ ){
            fontgl.setString(strb[i]);
        }
    }
    ////////////////////////////////////////////////////
    // ウィンドウサイズ設定
    public void setWindowSize( int x, int y ){
        wsx = x;
        wsy = y;
    }
    ////////////////////////////////////////////////////
    // ウィンドゥ描画位置
    public void setWindowPosision( int x, int y ){
        this.px = x;
        this.py = y;
        fontgl.setPos(px, py+OFFSETY);
    }
    ////////////////////////////////////////////////////
    // メッセージを読み込み終わったかを取得する
    public boolean getReading() {
        return( this.reading );
    }
    ////////////////////////////////////////////////////
    // 表示
    @Override
	public void draw (GL10 gl) { // 時間をかけない処理は ここに
        if(reading){
            fontgl.draw(gl);
            // '@P' turns this off and '@S' turns it on, so the icon appears while waiting for a
            // touch; time%16 makes its y offset cycle from 0 to 15.
            if(yubi){
                // ゆびくん表示
                Drawer.drawTextureFastTD( gl, texid, px+wsx-16, (time%16)+16+py, 0x10000, 0x10000, 0);
            }
        }
    }
    ////////////////////////////////////////////////////
    // 1行取得
    private String getline(){
        curLine  = "";
        // Remembers where this line began, so that a waiting command can rewind and be read again
        // on the next frame.
        oldidx = idx;
        val = strs.length();
        // Returns null once the whole script is consumed; for "ab\n@E" the calls return "ab" (idx
        // 3), then "@E" (idx 6), then null.
        if( !(val > idx) ){
            return null;
        }
        for(;;){
            // 1文字取り出す
            chr = strs.charAt(idx);

            // 終端なら
            if( chr=='\n' ){
                // The newline itself is not copied into the line.
                break;
            }
            // 文字追加
            curLine += chr;
            idx++;
            // 終端チェック
            if( !(val > idx ) ){
                break;
            }
        } // for_loop

        // 改行分をくる
        idx++;
        return(curLine);
    }
    ////////////////////////////////////////////////////
    // 毎フレーム処理
    @Override
    public void exec( ){  // 毎フレーム呼ばれる
        time++;
        // Commands run back to back within one frame; the loop stops after one text line, a wait
        // or the end.
        while(reading){
            // 文字列取得
            String tmp = getline();

            // 終端なら終わり
            if(tmp == null) {
                reading = false;
                break;
            }

            // 取得した文字列の先頭が制御文字である場合
            if( tmp.startsWith("@") ){
                // 制御文字の処理
                switch( tmp.charAt(1) ) {
                // 終了項目
                case 'E':
                    // Stops drawing and drops the buffer, so later surface rebuilds show no text.
                    reading = false;
                    strb = null;
                    return;
               // キャラクタ移動限定
                case 'Z':
                    // Slot and pos are single digits after the letter; "@Z12" moves slot 1 toward
                    // (390, 150), with 15 passed to setPos.
                    slot  = tmp.charAt(2)-'0';
                    pos   = tmp.charAt(3)-'0';
                    ((T_TalkScene_op)tchr[slot]).setPos(chrpos[slot][pos][0],chrpos[slot][pos][1],15);
                    break;
                case 'C':
                    slot  = tmp.charAt(2)-'0';
                    pos   = tmp.charAt(3)-'0';
                    if(tchr[slot] != null){
                        tchr[slot].end();
                    }
                    // Here the digit is passed to the constructor rather than used as a position;
                    // "@C03" creates a character at (-256, 200) with 3.
                    tchr[slot] = new T_TalkScene_op(chrpos[slot][0][0],chrpos[slot][0][1],pos);
                    // Slot 1 gets its own priority, and each slot's pid is offset by its index.
                    if( 1 == slot ){
                        tchr[slot].pri = 195;
                    }
                    tchr[slot].pid += slot;
                    break;
                case 'D':
                    ((T_TalkScene_op)tchr[tmp.charAt(2)-'0']).end();
                    break;
                case 'R':
                    slot  = tmp.charAt(2)-'0';
                    pos   = tmp.charAt(3)-'0';
                    ((T_TalkScene_op)tchr[slot]).param = pos;
                    break;
                case 'F':
                    {
                        int n = tmp.charAt(2)-'0';
                        // The digit times 8 gives the size, so "@F4" restores the default 32.
                        fontgl.setFontSize(n*8);
                    }
                    break;
                case 'G':
                    {
                        int n = tmp.charAt(2)-'0';
                        // Bits 4, 2 and 1 of the digit turn on full red, green and blue over
                        // opaque alpha; "@G5" gives 0xFFFF00FF.
                        int a = 0xFF000000;
                        a |= ((n&4)/4)*0x00FF0000;
                        a |= ((n&2)/2)*0x0000FF00;
                        a |= ((n&1))*0x000000FF;
                        fontgl.setColor(a);
                    }
                    break;
                case 'P':
                    yubi = false;
                    // timer starts at 0, so the first '@P' passes at once, clears the text and
                    // arms digit×30. Each later '@P' rewinds until that count runs out, then
                    // clears the text and arms its own count.
                    timer--;
                    if( timer < 0 ){
                        timer = (tmp.charAt(2)-'0')*30;   // 表示を初期化
                        lineb = 0;
                        fontgl.reset();
                    } else {
                        idx = oldidx;
                        reading = true;
                        return;
                    }
                    break;
                case 'S':
                    yubi = true;
                    // Waits for a touch strictly inside the window rectangle; clearing touchDown
                    // stops the same touch from passing a later '@S'.
                    if(GameBase.touchDown && px < GameBase.touchX && GameBase.touchX < (px+wsx) && py < GameBase.touchY && GameBase.touchY < (py+wsy)){
                        GameBase.touchDown = false;
                        lineb = 0;
                        fontgl.reset();
                    } else {
                        idx = oldidx;
                        reading = true;
                        return;
                    }
                    break;
                default:
                    break;
                }
            } else {
                // 読み込んだデータをタイポグラフィに登録
                strb[lineb++] = tmp;
                // Returning after one text line spreads the message over successive frames.
                fontgl.setString(tmp);
                break;
            }
        }
	}
    ////////////////////////////////////////////////////
}
