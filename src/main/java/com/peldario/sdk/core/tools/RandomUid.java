/*
 * Keeps a per-install random id: loadData reads it from the private file RANDKEY through
 * AndroidFile and, if nothing was read, generates a UUID string and saves it back. getKey returns
 * "" until loadData has run.
 */
package com.peldario.sdk.core.tools;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.UUID;

public class RandomUid {
	
	private static String RANDKEY_FILE = "RANDKEY";

	//文件存储 
	private AndroidFile file = null;

	private String key = "";
	
	public String getKey() {
		return key;
	}
	
	public RandomUid(Activity activity){
		file = new AndroidFile(activity);
	}
	
	public void saveData(){

		DataOutputStream dos = file.openWrite(RANDKEY_FILE);
	 		if(dos != null){
			 		try {
			 			dos.writeUTF(key);
			 		} catch (Exception e) {
			 			e.printStackTrace();
			 		}finally {
				 		// close runs even after a failed write so the next openRead or openWrite
				 		// is not refused.
				 		file.close();
			 		}
		 		}else{
		 			file.close();
		 		}
	 	
	}

	public void loadData(){
		DataInputStream dis = file.openRead(RANDKEY_FILE);
			 			if (dis != null){
				 			try {
				 				// readUTF reads the length-prefixed form written by writeUTF in
				 				// saveData. A missing or unreadable file leaves key as "".
				 				key = dis.readUTF();
				 	 		} catch (Exception e) {
				 	 			e.printStackTrace();
				 	 		} finally {
				 		 		file.close();
				 	 		}
			 			}else{
			 		 		file.close();
			 			}
		 		
		 		// 为空的话生成一个随机key并存储
		 		if(key == null || key.equals("")){
		 			//生成key
					UUID uuid=UUID.randomUUID();//获取UUID
				
					// toString gives the 36-character hyphenated hex form, grouped 8-4-4-4-12.
					key = uuid.toString();
					
					saveData();
				}
	 	
	}
}
