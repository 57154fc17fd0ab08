/*
 * Builds a window with a labeled grid of text fields, one per cell of a rows-by-columns table,
 * plus Cancel and Set buttons. When zero rows are passed, a modal dialog first asks for the sizes
 * and writes them into this window's row and column counts before the grid is built. Set reads
 * every cell's text and prints it row by row to standard output, while Cancel only hides the
 * window. Bad size input opens a modal error message, and cancelling the size dialog ends the
 * program.
 */
package gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ArrayDialog extends ClosableFrame implements ActionListener{
  private TextField field[][];
  public Button cancelButton = new Button("Cancel");
  public Button setButton = new Button("Set");
  private int fieldSize;
  private static int colSpace = 5;
  private static int rowSpace = 10;
  private Panel inputPanel = new Panel();
  int noOfRows = 0;
  int noOfCols = 0;

  public ArrayDialog(Frame parent, String title, String k[][], int r, int c, int fs){
    super(title);
    // The size dialog is modal, so its constructor blocks until a valid OK hides it. Only then are
    // noOfRows and noOfCols set and the grid built. In this case c is ignored.
    if(r==0)new RowColLog(this);
    else{
      noOfRows = r;
      noOfCols = c;
    }
    // k may be null for empty fields; otherwise it needs at least rows rows of cols entries each.
    initialize(k, noOfRows,noOfCols,fs);
    pack();
    show();
  }

  private void initialize(String k[][], int rows, int cols, int size){
    fieldSize = size;
    field = new TextField[rows][cols];
    // One extra row and column hold the headers. For example, 3 by 3 gives a 4 by 4 grid whose
    // corner cell is the R\C label.
    inputPanel.setLayout(new GridLayout(rows+1,cols+1,colSpace, rowSpace));
    inputPanel.add(new Label("R\\C"));
    for(int j=0; j<cols; j++)
      inputPanel.add(new Label(new StringBuffer("col ").append(j+1).toString()));

    for(int i=0; i<rows; i++){
      inputPanel.add(new Label(new StringBuffer("row ").append(i+1).toString()));
      for(int j=0; j<cols; j++){
        if(k==null)
          field[i][j] = new TextField(fieldSize);
        else
          field[i][j] = new TextField(k[i][j], fieldSize);
        inputPanel.add(field[i][j]);
      }
    }
    add("Center", inputPanel);
    buttonPanel();
  }

  /**
   * Adds Cancel and Set at the bottom, registers this window for both, then packs and shows again
   * now that all parts are in place.
   */
  private void buttonPanel(){
    Container buttonP = new Panel();
    buttonP.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonP.add(cancelButton);
    buttonP.add(setButton);
    cancelButton.addActionListener(this);
    setButton.addActionListener(this);
    add("South", buttonP);
    pack();
    show();
  }

  /**
   * Prints each row's cell texts separated by spaces, one line per row, refilling the fetched
   * array from the fields as it goes.
   */
  public void printUserInput(){
    String data[][] = getUserInput();
    for(int i=0; i<field.length; i++){
      for(int j=0; j<field[0].length; j++){
        data[i][j] = field[i][j].getText();
        System.out.print(new StringBuffer(String.valueOf(data[i][j])).append(" ").toString());
      }
      System.out.println();
    }
  }

  public String[][] getUserInput(){
    // The column count comes from the first row, so with zero rows there is no field[0] and this
    // throws ArrayIndexOutOfBoundsException.
    String result[][] = new String[field.length][field[0].length];
    for(int i=0; i<field.length; i++){
      for(int j=0; j<field[0].length; j++){
        result[i][j] = field[i][j].getText();
      }
    }
    return result;
  }

  public static void main(String[] args) {
  new ArrayDialog(new Frame(), "Rotation Dialog", null, 3,3,6);
  }

  public void actionPerformed(ActionEvent e){
    // Only the two buttons are registered with this listener, so the cast holds; any source other
    // than Cancel is treated as Set.
    Button b = (Button)e.getSource();
    if(b == cancelButton)
      setVisible(false);
    else{
      printUserInput();
    }
  }

  /**
   * Modal dialog showing one message above an OK button that hides it, parented to a new Frame
   * rather than to the array window.
   */
  static class MessageLog extends Dialog implements ActionListener{
    private final ArrayDialog arrayDialog;
    Button okButton;
    Panel buttonPanel;
    Label messageLabel;
    public MessageLog(ArrayDialog parent, String title, String message){
      super(new Frame(), title, true);
      arrayDialog = parent;
      okButton = new Button("OK");
      buttonPanel = new Panel();
      messageLabel = new Label();
      okButton.addActionListener(this);
      messageLabel.setText(message);
      setLayout(new GridLayout(0,1));
      add(messageLabel);
      add(okButton);
      pack();
      show();
    }
    public void actionPerformed(ActionEvent e){
      if(e.getSource() == okButton){ setVisible(false);}
    }
   }//end of message log

   /**
    * Modal dialog asking for row and column counts and writing them directly into the owning
    * ArrayDialog's fields.
    */
   static class RowColLog extends Dialog implements ActionListener{
     private final ArrayDialog arrayDialog;
    Button okButton;
    Button cancelButton;
    Label rowLabel, colLabel;
    TextField rowField,colField;

    public RowColLog(ArrayDialog parent){
      super(new Frame(), "Rows and columns input", true);
      arrayDialog = parent;
      okButton = new Button("OK");
      cancelButton = new Button("CANCEL");
      rowLabel = new Label("Enter no. of rows:");
      colLabel = new Label("Enter no. of columns:");
      rowField = new TextField();
      colField = new TextField();
      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
      setLayout(new GridLayout(0,2));
      add(rowLabel); add(rowField);
      add(colLabel); add(colField);
      add(okButton); add(cancelButton);

      pack();
      show();
    }

    public void actionPerformed(ActionEvent e){
      if(e.getSource() == okButton){
        try{
          // The dialog hides only after both values parse. If either fails, it stays open and
          // shows the parse exception's text so the user can retry. A valid row count is already
          // stored when the column value fails.
          arrayDialog.noOfRows = Integer.parseInt(rowField.getText());
          arrayDialog.noOfCols = Integer.parseInt(colField.getText());
          setVisible(false);
        }
        catch(NumberFormatException nfe){
          StringBuffer msg = new StringBuffer();
          msg.append("Please enter a valid integer at: ");
          msg.append(nfe.getMessage());
          new MessageLog(arrayDialog, "Input error", msg.toString());
        }
      }
      else if(e.getSource()==cancelButton){
        // Cancelling ends the whole program with status 1, because no grid size would be
        // available.
        System.exit(1);
      }
    }
  }//end of rowcollog

}
