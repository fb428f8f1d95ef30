/*
 * Plain holder of a texture's size, ids and related integer counts.
 */
package jp.ne.dorratix.ronji.API;

public class TextureData {
	public int height;
	public int width;
	public int texture_id;
	public int resource_id;
	public int chrXmax;
	public int chrYmax;
	public int chrmax;
	public int cwidth;
}
