/*
 * Base for background layer tasks, holding position, speed and acceleration fields. Subclasses
 * provide in and out for showing and hiding, and setVY and setVYT for an instant or gradual speed
 * change.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import jp.ne.dorratix.ronji.API.Task;

public  abstract class T_Playing_BG extends Task
{
	int			x;			//!<	ｘ座標
	int			y;			//!<	y座標
	int			dx;			//!<	x方向リミット
	int			dy;			//!<	y方向リミット
	int			vx;			//!<	スクロールスピード
	int			vy;			//!<	スクロールスピード
	/**
	 * ex and ey are static, so one offset is shared by every layer, and T_Playing_BGLOOP_BLEND_OFF
	 * adds them to its draw position.
	 */
	static int	ex;			//!<	効果用
	static int	ey;			//!<	効果用
	int			count;
	int			time;
	int			phase;
	int			ax;			//!<	加速度スクロール
	int			ay;			//!<	加速度スクロール
	int			ox;			//!<	効果用Ｘ座標
	int			oy;			//!<	効果用Ｙ座標
	
	public T_Playing_BG( int gameState )
	{
		super( gameState );
	}
	
	public T_Playing_BG( int gameState, int prio )
	{
		super( gameState , prio );
	}
	public abstract void	in();
	public abstract void	out();
	public abstract void	setVY(int vy);
	public abstract void	setVYT(int vy,int time);

}
