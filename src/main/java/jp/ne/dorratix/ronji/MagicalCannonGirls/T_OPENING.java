/*
 * Plays the opening sequence over a looping background. Starting 40 frames in, each data row
 * spawns a T_Playing_BGSCALE layer and sets how many frames pass before the next row. At the
 * sentinel row, nextstart ends the task, sets stage 1, switches to state go and fades out the
 * layers.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Task;

public class T_OPENING extends Task
{
	T_Playing_BG bg;
	int ret;
	int go;
	int no;
		/**
		 * Columns 0 to 5 go to the T_Playing_BGSCALE constructor, and column 6 is the wait in
		 * frames before the next row. Column 6 at -1 ends the sequence, so the rows take
		 * 20+20+30*5+60 = 250 frames after the initial 40.
		 */
		static int data[][] =
		{
			{31,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 20},
			{32,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 20},
			{33,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 30},
			{34,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 30},
			{35,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 30},
			{36,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 30},
			{37,240,400,0x10000*0x0003,4*-0x0180,4*-0x01c0, 30},
			{0,240,400,0x10010,0,1, 60},
			{-1,-1,-1,-1,-1,-1,-1},
		};
	T_Playing_BGSTAR ShootingStar;
	
	T_Playing_BGSCALE[] bgsc = new T_Playing_BGSCALE[10];
	
	T_OPENING(int ret,int go)
	{
		super(10);
		this.ret = ret;
		this.go = go;
		pri = 13;
		bg = new T_Playing_BGLOOP_BLEND_OFF(12,DEFINE.bg_map0,-256*256*96);
		bg.in();
	}

	@Override
	public void exec()
	{
		switch (phase)
		{
		case 0:
			phase = 1;
			count = 0x28;
			no = 0;
		case 1:
			count--;
			if(count <= 0)
			{
				count = data[no][6];
				// Only the sentinel row yields count <= 0 here; any real row with a zero wait
				// would end the sequence early.
				if(count <= 0)
				{
					phase = 2;
				}
				else
				{
					// Each new layer overwrites slot 0, so nextstart fades out only the most
					// recent layer and the looping background.
					bgsc[0] = new T_Playing_BGSCALE(14,
							data[no][0],
							data[no][1],
							data[no][2],
							data[no][3],			
							data[no][4],			
							data[no][5],
							0);
					no++;
				}
			}
			break;
		case 2:
			// Runs in the frame after the sentinel row is read.
			nextstart();
		}
		time++;
	}

	void nextstart()
	{
		end();
		GameBase.touchDown = false;				
		MCG.stage = 1;
		MagicalCannonGirls.changeGameState(go);			
		if(bgsc[0] != null)
		{
			bgsc[0].out();
		}
		if(bg != null)
		{
			bg.out();
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, Context context)
	{
		
	}

	@Override
	public void delete()
	{
		active = false;
	}

	@Override
	public void draw(GL10 gl)
	{
		
	}

}
