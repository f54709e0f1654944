/*
 * Holds one data stream at a time over a file in the activity's private app storage, plus a helper
 * that reads an asset into a string. openWrite and openRead reuse an open stream of their own kind
 * and return null while the other kind is open, so callers must call close between reading and
 * writing the same object.
 */
package com.peldario.sdk.core.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFile{
	private DataOutputStream 	dos = null;
	private DataInputStream 	dis = null;
	private FileOutputStream 	fos = null;
	private FileInputStream 	fis = null;
	private Activity activity = null;
	
	private static final boolean SAVE_SANDBOX = true; // 文件沙盒
	private static final String SD_PATH = "/baxanet";
	
    public AndroidFile(Activity activity){
		this.activity = activity;
    }
    
   	public DataOutputStream openWrite(String fileName) {
   		// Repeated calls return the same stream; null comes back if a read stream is open or the
   		// file cannot be opened.
   		if(dos != null){
   			return dos;
   		}else if(dis != null){
   			return null;
   		}
   		
   		try {
   			Environment.getExternalStorageState();
   			 
   			// MODE_PRIVATE replaces any existing content of the file rather than appending to it.
   			fos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
   			dos = new DataOutputStream(fos);
   			   			
   		} catch (IOException e) {
   			e.printStackTrace();
   		}
   		return dos;
   	}
   	
   	public DataInputStream openRead(String fileName) {
   		if(dis != null){
   			return dis;
   		}else if(dos != null){
   			return null;
   		}
   		
   		try {
   			Environment.getExternalStorageState();
   			
   			// A missing file raises FileNotFoundException, caught below, so dis stays null and
   			// null is returned.
   			fis = activity.openFileInput(fileName);
   			dis = new DataInputStream(fis);
   			
   		} catch (IOException e) {
   			e.printStackTrace();
   		}
   		return dis;
   	}
   	
   	public void close(){
   		try {
   			if (dos != null) {
   					dos.close();
   			}
   			if(fos != null){
   					fos.close();
   			}
   			if (dis != null) {
   					dis.close();
   			}
   			if(fis != null){
   					fis.close();
   			}
   			// Clearing all four fields lets the next openRead or openWrite open a fresh stream.
   			dos = null;
   			fos = null;
   			dis = null;
   			fis = null;
   		} catch (IOException e) {
   			e.printStackTrace();
   		}
   	}

   	public String loadAssetsFile(String name)
   	{
   		String text="";
   		try {
			InputStream is = activity.getAssets().open(name);

			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			text = new String(buffer, "UTF-8");
		} catch (IOException e) {
			BXLogTools.DebugForceLog("loadAssetsFile  Error:"+name+":"+e.toString());
		}

		// The bytes are decoded as UTF-8, and "" is returned when the asset cannot be opened or
		// read.
		return text;
	}
}
