/*
 * An explosion flash that shows the frames of a 2 by 2 sprite sheet at the given scale, with no
 * collision, and then ends.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

import javax.microedition.khronos.opengles.GL10;

import jp.ne.dorratix.ronji.API.Actor;
import jp.ne.dorratix.ronji.API.ActorSys;
import jp.ne.dorratix.ronji.API.Drawer;
import jp.ne.dorratix.ronji.API.TextureData;

//******************************************************************************
//爆発のエフェクト
//******************************************************************************
public class A_MAZULEFLASH	extends	Actor 
{
  static final TextureData enemyshottd=ActorSys.texdata[ActorList.a_mazuleflash];
  A_MAZULEFLASH(int ix, int iy,int scale)	{
    x=ix;
    y=iy;
    td=enemyshottd;
    thisCollision=false;
    chrno=0;
    // td is the shared static texture data, so this frame layout is written on every construction
    // and applies to every flash.
    td.chrXmax=td.chrYmax=2;
    td.chrmax=4;
    td.cwidth=td.width/td.chrXmax;
    height=td.height/td.chrYmax;
    width=td.width/td.chrXmax;
    sx=sy=scale;
    collisionX=collisionY=0;		//当り判定なし
    ActorSys.link(ActorSys.seed_particle,this);
  }
  
  @Override
  public void draw(GL10 gl10){
    Drawer.drawActorFast(gl10,this);
  }
  
  @Override
  public boolean decLife(Actor player,int dmg) {
    return false;
  }

  @Override
  public void callback() {}

  @Override
  public void move()	{
    // chrno goes 0 to 3 and the flash ends on the fourth move.
    if(++chrno >=td.chrmax) end();
  }
}
