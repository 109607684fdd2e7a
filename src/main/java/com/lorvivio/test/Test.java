/*
 * Starts the application: installs a custom AWT event queue, then builds the main window, adds its
 * first page panel and shows it.
 */
package com.lorvivio.test;

import com.lorvivio.preffi.FirstPagePanel;
import com.lorvivio.preffi.MainFrame;
import com.lorvivio.preffi.tools.TCPopupEventQueue;

import java.awt.Toolkit;

public class Test {

    public static void main(String[] args) throws Exception {
    
    	//Override default clipboard to context popup menu //
    	Toolkit.getDefaultToolkit().getSystemEventQueue().push(new TCPopupEventQueue());
    	
        
        MainFrame f = new MainFrame("Preffi 2.0");
        f.getPanel1().add(new FirstPagePanel());
       
        // The size is set before the window is shown, so it first appears at 1000 by 700 pixels.
        f.setSize(1000, 700);
        f.setVisible(true);
       
        
    }
}
