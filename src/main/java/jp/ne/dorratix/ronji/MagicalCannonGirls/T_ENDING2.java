package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.FontGL;
import jp.ne.dorratix.ronji.API.Task;

public class T_ENDING2 extends Task {

	private static final int FONTSIZE = 30;
	/**
	 * Each row lasts 90 frames; its name shows from count 60 to 31 and clears at 30.
	 */
	static int data[][] = {
		{			// テーブル
				7,			// tex　画像番号
		   240,		// x
		   550,			// y
			36864,		// scale
			00,			// 角度
			1000,			// アルファ
			90,
		},	

		{			// テーブル
				1,			// image　画像番号
				240,		// x
				550,			// y
				36864,			// scale
				00,			// 角度
				1000,			// アルファ
				90,
		},	

		{			// テーブル
				2,			// tex　画像番号
		   240,			// x
		   550,			// y
			36864,			// scale
			00,			// 角度
			1000,			// アルファ
			90,
		},	

		{			// テーブル
				3,		// tex　画像番号
		   240,			// x
		   550,			// y
			36864,			// scale
			00,			// 角度
			1000,			// アルファ
			90,
		},	

		{			// テーブル
				4,			// tex　画像番号
		   240,			// x
		   550,			// y
			36864,			// scale
			00,			// 角度
			1000,			// アルファ
			90,
		},	

		{			// テーブル
				5,			// tex　画像番号
		   240,			// x
		   550,			// y
			36864,			// scale
			00,			// 角度
			1000,			// アルファ
			90,
		},	

		{			// テーブル end
		  -1,		// tex　画像番号
		  -1,		// x
		  -1,		// y
			-1,		// scale
			-1,		// 角度
			-1,		// アルファ
			 -1,
		},	
	};

	/**
	 * Index matches the data row, so both lists must keep the same length and order.
	 */
	static final String[] StageTitle = {
		"－ＣＡＳＴ－",
		"篠原凛",
		"オリヴィア・Q・アートランド",
		"フルト・カーバンクル",
		"アロエ・バイエントロジー",
		"ゼロ",
	};

	T_Playing_BGSCALE2 bg1;
	int no;
	private FontGL fgl;
	T_ENDING2() 
	{
		super(10);
		pri = 15;
		
		// The font object is shared through MCG, so reset clears text left by any earlier user.
		fgl = MCG.fontgl2;
		fgl.reset();
		fgl.setColor(0xffffffff);
		fgl.setFontSize(FONTSIZE);
	}

	@Override
	public void draw(GL10 gl) {
		
		if(fgl != null)	fgl.draw(gl);
	}

	@Override
	public void delete() {
		active = false;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context) {

	}

	@Override
	public void exec() {
		switch (phase) {
		case 0:
			
			phase++;
			count = 0;
			no = 0;
			
		case 1:
			
			// The first decrement takes count from 0 to -1, so row 0 loads on the first frame.
			if(--count <= 0){
				count = data[no][6];
				if(count <= 0){
					phase++;
				}else{
					bg1 = new T_Playing_BGSCALE2(14, data[no][0], data[no][1], data[no][2], data[no][3], data[no][4], data[no][5], 90);
					bg1.in();
					bg1.vy = 0;
					

				}
			}
			if(count == (90 - 30)){
				fgl.reset();
				// Centers by assuming each char is FONTSIZE wide; 6 chars give 240-90 = 150.
				fgl.setPos(240 - ((StageTitle[no].length() * FONTSIZE) / 2) ,400);
				fgl.setString(StageTitle[no]);
			}
			if(count == (90 - 60)){
				fgl.reset();
				// no advances here, before count reaches 0, so the next load reads the next row.
				no++;
			}
			break;
			
		case 2:
			
			end();
			break;
			
		default:
			break;
		}
		
		time++;
	}
	
}
