/*
 * Adds nothing to MagicalCannonGirls; all behaviour comes from its superclass.
 */
package jp.ne.dorratix.ronji.MagicalCannonGirls;

public class MagicalCannonGirlsPay extends MagicalCannonGirls
{
	
}
