/*
 * Filename filter accepting names that end with the given suffix, ignoring the directory.
 */
package graphics;

import java.io.File;
import java.io.FilenameFilter;

class WildCardFilter implements FilenameFilter{
  String wc = null;
  WildCardFilter(String s){
	wc = s;
  }
  public boolean accept(File dir, String name){
    return name.endsWith(wc);
  }
}
