/*
 * Shows a window of ten identical panels, each stacking two fixed price labels in one column; init
 * adds the panels before setting the layout, packing and showing.
 */
package graphics;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class StockFrame extends Frame{

	public static void main(String[] args) {
		StockFrame t = new StockFrame();
		t.init();
	}

	public void init(){
		addPanels();
		// Zero rows lets the grid grow as needed, so ten panels in five columns give two rows with
		// 10-pixel gaps.
		setLayout(new GridLayout(0,5,10,10));
		pack();
		setVisible(true);
	}

	public void addPanels(){
		for(int i=0; i<10; i++)
			add(new StockPanel(this));
	}

	public static class StockPanel extends Panel{

		private final StockFrame stockFrame;

		StockPanel(StockFrame sf){
			stockFrame = sf;
			setLayout(new GridLayout(0,1));
			Label l = new Label("b 100$");
			Label l2 = new Label("a 150$");
			add(l);
			add(l2);
		}
	}
}
