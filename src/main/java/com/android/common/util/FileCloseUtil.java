package com.android.common.util;

import java.io.FileOutputStream;
import java.io.IOException;

public class FileCloseUtil {

	public static void closeFileOutputStream(FileOutputStream fos) {
		if (fos != null) {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
