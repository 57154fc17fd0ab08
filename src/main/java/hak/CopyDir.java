/*
 * Copies every regular file of a chosen source directory into a chosen destination directory,
 * rewriting each line with a "\n" ending. init asks for both directories through file dialogs,
 * lists the files, and takes four strings from an InputDialog. changeString then copies each file.
 * The one file named in that input is written under a new name, with search replaced by
 * replacement through replaceString. The shared counter collects replacements across the run and
 * is reported in a modal summary dialog at the end.
 */
package hak;

import gui.ClosableFrame;

import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class CopyDir extends ClosableFrame {

  /**
   * Directory prefixes come from getDir. Paths are built by plain concatenation such as sd +
   * fileName, so each prefix has to end with a separator.
   */
  String sd = null;
  String dd = null;
  String[] ifiles;
  /**
   * Number of replacements made by replaceString; it only grows and is shown in the summary
   * dialog.
   */
  int counter = 0;

  public CopyDir(String str) {
    super(str);
    init();
  }

  public static void main(String[] args) {
    new CopyDir("Copy Directory Program");
  }

  public void init() {
    sd = getDir("Select Source Directory");
    dd = getDir("Select Destination Directory");
    // A cancelled dialog for either directory ends init with nothing copied and no summary shown.
    if(sd == null || dd == null) {
      return;
    }

    ifiles = getInputFiles(sd);
    // getInputFiles gives null when sd cannot be listed, which also stops before any copy.
    if(ifiles == null) {
      return;
    }

    String[] ss = (new InputDialog(this, "", true,ifiles,sd,dd)).getInput();
    // A null answer still copies all files unchanged, since a null fileName matches no entry in
    // changeString.
    if(ss == null) {
        changeString(null, null, null, null);
    } else {
        changeString(ss[0], ss[1], ss[2], ss[3]);
    }
  }

  public void changeString(String fileName, String newName, String search, String replacement) {
    for(int i=0; i < ifiles.length; i++) {
        // Only the file whose name equals fileName is edited and saved under newName; every other
        // file keeps its name.
        if(fileName != null && fileName.equals(ifiles[i])) {
            copyFile(sd + fileName,  dd + newName, search, replacement);
        } else {
            copyFile(sd + ifiles[i], dd + ifiles[i]);
        }
    }

    new ErrorDialog(this, "Result summery", "Total " + counter + " string(s) replaced");
  }


  public void copyFile(String source, String dest) {
    FileWriter fw = null;
    InputStreamReader isr = null;
    try {
      isr = new FileReader(source);
      fw = new FileWriter(dest);
      BufferedReader br = new BufferedReader(isr);
      String line;
      // readLine strips each terminator, so every line, including a last one without a terminator,
      // is written back followed by "\n".
      while((line = br.readLine()) != null) {
        fw.write(line + "\n");
      }
      br.close();
      fw.close();
      isr.close();
    } catch(IOException ie) {
      System.out.println(ie);
    } finally {
      try { if(isr != null) isr.close(); if(fw != null) fw.close(); } catch(IOException ie) {}
    }
  }

  public void copyFile(String source, String dest, String search, String replacement) {
    FileWriter fw = null;
    InputStreamReader isr = null;
    try {
      isr = new FileReader(source);
      fw = new FileWriter(dest);
      BufferedReader br = new BufferedReader(isr);
      String line;
      String t;
      while((line = br.readLine()) != null) {
        t = replaceString(search, replacement, line);
        fw.write(t + "\n");
      }
      br.close();
      fw.close();
      isr.close();
    } catch(IOException ie) {
      System.out.println(ie);
    } finally {
      try { if(isr != null) isr.close(); if(fw != null) fw.close(); } catch(IOException ie) {}
    }
  }

  /**
   * Replaces only the first occurrence per line, so counter rises by at most one per line. For
   * example, "a" to "b" in "aXa" gives "bXa". An empty search matches at 0 and inserts the
   * replacement at the front.
   */
  public String replaceString(String search, String replacement, String line) {
    int len = line.length();
    int l = search.length();
    // When search is longer than line, len-l is negative, the loop never runs and line is returned
    // unchanged.
    for(int i=0; i<= len-l; i++) {
      if(line.startsWith(search, i)) {
        String ls = line.substring(0, i);
        String rs = line.substring(i+l);
        counter++;
        return ls + replacement + rs;
      }
    }
    return line;
  }

  public String[] getInputFiles(String dir) {
    // File.list gives null when dir cannot be listed as a directory, and that null is passed on to
    // the caller.
    String[] ss = (new File(dir)).list();
    if(ss == null) {
      return null;
    }

    Vector v = new Vector();
    for(int i=0; i<ss.length; i++) {
      // Subdirectories and other non-regular entries are dropped; the Vector keeps the order
      // File.list produced.
      if((new File(dir, ss[i])).isFile()) {
        v.addElement(ss[i]);
      }
    }
    String[] files = new String[v.size()];
    for(int i=0; i<files.length; i++) {
      files[i] = (String)v.elementAt(i);
    }
    return files;
  }

  /**
   * FileDialog picks files, so the user selects any file inside the wanted directory and only its
   * directory part is kept; cancel gives null.
   */
  public String getDir(String str) {
    FileDialog fd = new FileDialog(this, str);
    fd.setVisible(true);
    if(fd.getFile() == null) {
      return null;
    }
    return fd.getDirectory();
  }
}
