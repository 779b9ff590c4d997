/*
 * Plain-text file helper that writes or appends lines, keeps a 'key = value' store, reads a file
 * as lines and deletes files. The writing methods first create the file and its parent folders if
 * they are missing. Every append reads the whole file and rewrites it with overwrite on.
 */
package de.fenririo.engine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;

public class Save {
	
	public static String NEW_LINE = "\n";
	
	public void log(String path, String log) {
		try {
			save(path, new String[] {log}, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isCreated(File file) {
		return file.exists();
	}
	
	public void create(File file) throws IOException {
		File pathFile = new File(file.getAbsolutePath()).getParentFile();
		pathFile.mkdirs();
		file.createNewFile();
	}
	
	/**
	 * In append mode the old lines are rejoined with NEW_LINE and saveThis follows the last line
	 * directly, so text meant for a new line must begin with NEW_LINE.
	 */
	public void save(String path, String saveThis, boolean overwrite) throws IOException {
		File file = new File(path);
		if(!isCreated(file)) {
			create(file);
		}
		  
		if(overwrite) {
		    FileWriter writer = new FileWriter(file);
		    writer.write(saveThis);
		    writer.close();
		} else {
			save(path, String.join(NEW_LINE, read(path)) + saveThis, true);
		}
	}
	
	public void save(String path, String[] saveThis, boolean overwrite) throws IOException {
		File file = new File(path);
		if(!isCreated(file)) {
			create(file);
		}
		  
		if(overwrite) {
		    FileWriter writer = new FileWriter(file);
		    // Every entry ends with NEW_LINE, the last one included.
		    for(String temp:saveThis){
		    	writer.write(temp + Save.NEW_LINE);
			}
		    writer.close();
		} else {
			ArrayList<String> newString = new ArrayList<String>();
			for(String temp:read(path)) {
				newString.add(temp);
			}
			for(String temp:saveThis) {
				newString.add(temp);
			}
			save(path, newString.toArray(new String[0]), true);
		}
	}
	
	public void setData(String path, String identifier, String saveData) throws IOException {
		File file = new File(path);
		if(!isCreated(file)) {
			create(file);
		}
		// '=' is the key/value separator, so neither part may contain it.
		if(identifier.contains("=")||saveData.contains("=")) {
			throw new IllegalArgumentException("Illegal character used: '='");
		}
		String[] fileData = read(path);
		String saveString = "";
		boolean found = false;
		// Only lines containing '=' are carried over; each one whose key matches
		// case-insensitively gets the new value under its stored key, so 'hp = 3' with
		// setData(path, "HP", "5") becomes 'hp = 5'.
		for(int i = 0; i < fileData.length; i++) {
			if(fileData[i].contains("=")) {
				String[] temp = fileData[i].split(" = ");
				if(temp[0].equalsIgnoreCase(identifier)) {
					saveString += temp[0] + " = " + saveData + NEW_LINE;
					found = true;
				}else {
					saveString += fileData[i] + NEW_LINE;
				}
			}
		}
		// A new entry goes last, without a trailing NEW_LINE.
		if(!found) {
			saveString += identifier + " = " + saveData;
		}
		save(path, saveString, true);
	}
	
	public String getData(String path, String identifier) throws IOException {
		File file = new File(path);
		if(!isCreated(file)) {
			create(file);
		}
		String[] fileData = read(path);
		for(int i = 0; i < fileData.length; i++) {
			if(fileData[i].contains("=")) {
				String[] temp = fileData[i].split(" = ");
				if(temp[0].equalsIgnoreCase(identifier)) {
					String result = "";
					// Pieces after the first ' = ' are joined without the separator, so 'level =
					// 4' returns '4'; null means no line has the key.
					for(int j = 1; j < temp.length; j++) {
						result += temp[j];
					}
					return result;
				}
			}
		}
		
		
		return null;
	}
	
	public String[] read(String path) throws IOException {
		// FileReader throws FileNotFoundException for a missing path; the returned lines carry no
		// line terminators.
		BufferedReader reader = new BufferedReader(new FileReader(path));
		String strCurrentLine;
		ArrayList<String> result = new ArrayList<String>();
		while ((strCurrentLine = reader.readLine()) != null) {
			result.add(strCurrentLine);
		}
		reader.close();
		return listToArray(result);
	}
	private String[] listToArray(ArrayList<String> in) {
		String[] result = new String[in.size()];
		for(int i = 0; i < in.size();i++) {
			result[i] = in.get(i);
		}
		return result;
	}
	
	public void deleteFile(String path) throws  UnexpectedException, FileNotFoundException {
	    File file = new File(path);  

	    // A failed delete is reported as FileNotFoundException when the file is absent and as
	    // UnknownError otherwise.
	    if (!file.delete())  {
	        if(file.exists()) {
	            throw new UnknownError("Unknown Exeption");
	        } else {
	            throw new FileNotFoundException("File does not exist");
	        }
	    }  
	}
}
