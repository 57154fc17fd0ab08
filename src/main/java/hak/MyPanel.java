package hak;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 * The panel of ImageMorph: two buttons to open images, a Morph button and an ImageComponent
 * that plays a cross-dissolve from the first image to the second.
 */
public class MyPanel extends java.awt.Panel implements ActionListener {

    Button open1Button;
    Button open2Button;
    Button morphButton;
    ImageComponent ic;
    Image[] img = new Image[2];

    /**
     * Frames 0..steps, so steps + 1 images; frame k weighs the second image by k/steps.
     */
    int steps = 10;

    public MyPanel(int w, int h) {
        setLayout(null);
        setSize(w, h);

        open1Button = new Button("Open 1st..");
        open1Button.setSize(100, 25);
        add(open1Button);
        open1Button.addActionListener(this);

        open2Button = new Button("Open 2nd..");
        open2Button.setSize(100, 25);
        add(open2Button);
        open2Button.addActionListener(this);

        morphButton = new Button("Morph");
        morphButton.setSize(100, 25);
        add(morphButton);
        morphButton.setEnabled(false);
        morphButton.addActionListener(this);

        // The component keeps its size; frames are made at it, so a resize only moves it.
        ic = new ImageComponent(w - 20, h - 60, this);
        add(ic);

        reLocate();
    }

    public Dimension getPreferredSize() {
        return getSize();
    }

    /**
     * Centres the image component at the top and the row of buttons at the bottom.
     */
    public void reLocate() {
        Dimension sz = getSize();
        Dimension cs = ic.getSize();
        ic.setLocation((sz.width - cs.width) / 2, 10);
        int x = (sz.width - 340) / 2;
        int y = sz.height - 40;
        open1Button.setLocation(x, y);
        open2Button.setLocation(x + 120, y);
        morphButton.setLocation(x + 240, y);
    }

    public void openFile(int k) {
        Container c = getParent();
        while(!(c instanceof Frame)) {
            c = c.getParent();
        }
        FileDialog fd = new FileDialog((Frame)c, "Select image file", FileDialog.LOAD);
        fd.setVisible(true);
        String fname = fd.getFile();
        if(fname == null) {
            return;
        }
        openImage(k, fd.getDirectory() + fname);
    }

    /**
     * Loads image k (0 or 1) and waits for it; Morph is enabled once both are loaded.
     */
    public void openImage(int k, String name) {
        img[k] = Toolkit.getDefaultToolkit().getImage(name);
        HaarLiftingFrame.waitForImage(this, img[k]);
        if(img[0] != null && img[1] != null) {
            morphButton.setEnabled(true);
        }
    }

    /**
     * Pixels of im scaled to w x h, row-major.
     */
    int[] grab(Image im, int w, int h) {
        int[] pixels = new int[w * h];
        PixelGrabber pg = new PixelGrabber(im.getScaledInstance(w, h, Image.SCALE_SMOOTH),
                                           0, 0, w, h, pixels, 0, w);
        try {
            pg.grabPixels();
        } catch(InterruptedException ie) {
        }
        return pixels;
    }

    /**
     * Shows "Wait..." while the frames are made, then hands them to the component; turning the
     * message off repaints it, which starts the animation.
     */
    public void morph() {
        ic.switchMessage();
        Dimension ds = ic.getSize();
        int w = ds.width;
        int h = ds.height;
        int[] p1 = grab(img[0], w, h);
        int[] p2 = grab(img[1], w, h);
        ColorModel cm = ColorModel.getRGBdefault();
        Toolkit tk = Toolkit.getDefaultToolkit();
        Image[] frames = new Image[steps + 1];
        for(int k=0; k <= steps; k++) {
            int[] pixels = new int[w * h];
            for(int i=0; i < w * h; i++) {
                ColorSum cs = new ColorSum();
                cs.r = (steps - k) * cm.getRed(p1[i]) + k * cm.getRed(p2[i]);
                cs.g = (steps - k) * cm.getGreen(p1[i]) + k * cm.getGreen(p2[i]);
                cs.b = (steps - k) * cm.getBlue(p1[i]) + k * cm.getBlue(p2[i]);
                pixels[i] = 0xff000000 | (int)(cs.r / steps) << 16 | (int)(cs.g / steps) << 8
                    | (int)(cs.b / steps);
            }
            frames[k] = tk.createImage(new MemoryImageSource(w, h, cm, pixels, 0, w));
        }
        ic.showImage(frames, ds);
        ic.switchMessage();
    }

    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource() == open1Button) {
            openFile(0);
            return;
        }

        if(ae.getSource() == open2Button) {
            openFile(1);
            return;
        }

        // Made off the event thread, so that "Wait..." is painted meanwhile.
        if(ae.getSource() == morphButton) {
            new Thread() {
                public void run() {
                    morph();
                }
            }.start();
            return;
        }
    }
}
