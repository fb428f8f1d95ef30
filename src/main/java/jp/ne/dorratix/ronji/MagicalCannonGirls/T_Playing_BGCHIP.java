/*
 * Tile-map background. The constructor loads a stage's map file and tile texture into the shared
 * bg_map[0] and sets it scrolling at -4 in fixed point; exec and draw then move and draw that map.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.BGMap;
import jp.ne.dorratix.ronji.API.MathFP;

public class T_Playing_BGCHIP extends T_Playing_BG
{
	public static BGMap[]	bg_map;
	BGMap			bg;
	int		time;
	int		ay;

	T_Playing_BGCHIP( int prio , int stage )
	{
		super(10);	
		pri = prio;
		
		int stgbg = stage;
		// Stages above 5 reuse set 1. Stage n uses texdata[10+n] and bg_mapN.tmx; for example,
		// stage 3 loads texdata[13] and bg_map3.tmx.
		if( stgbg > 5 ) stgbg = 1;
		
		bg = bg_map[0];
		bg.texset( DEFINE.texdata[11+stgbg-1] );
		bg.maploadxml(GameBase.context , "bg_map"+stgbg+".tmx" );
		bg.setVXY(0, MathFP.toFP(-4) );
		bg.setWindow( bg.getMX() , 14 );
		bg.setScale( 1.0f );
		bg.screenoffset(0, 736);
	}

	@Override
	public void	delete()
	{
		active = false;
		bg.end();
	}
	@Override
	public void onSurfaceCreated( GL10 gl, Context context )
	{
	}

	@Override
	public void in()
	{

	}

	@Override
	public void out()
	{

	}

	@Override
	public void setVY( int v )
	{
		vy = v;
		bg.setVXY( 0 , v );
	}

	@Override
	public void setVYT( int v, int tim )
	{
		this.time  = tim;
		ay = (v-vy)/time;	
	}

	@Override
	public void exec()
	{
		bg.move();
	}
	
	@Override
	public  void draw( GL10 gl )
	{
		bg.draw(gl);
	}
}
