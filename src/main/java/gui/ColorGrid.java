/*
 * Canvas that paints n stored RGB colors as equal cells, filled row by row in up to 16 columns,
 * and maps a pixel back to its cell's color.
 */
package gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class ColorGrid extends Canvas {
 int rows, cols;
 int colors[];
 /**
  * For example, n=20 gives 16 columns and 2 rows. With n=0, cols is zero and this division throws.
  */
 ColorGrid(int n){
  colors = new int[n];
  cols = Math.min(16, n);
  rows = (n-1)/cols+1;
 }
 void setColor(int i, int rgb){
  colors[i] = rgb;
 }
 int getRGB(int x, int y){
  Dimension d = getSize();
  int width = d.width/cols, height = d.height/rows;
  int c = x/width;
  int r = y/height;
  // Indexes past the last color, as in a partly filled last row, are clamped to it.
  return colors[Math.min(colors.length-1,r*cols+c)];
 }
 public void paint(Graphics g){
  Dimension d = getSize();
  int width = d.width/cols, height = d.height/rows;
  for(int i=0; i<colors.length; i++){
   int r = i/cols;
   int c = i%cols;
   g.setColor(new Color(colors[i]));
   g.fillRect(c*width, r*height, width, height);
  }
 }
}
