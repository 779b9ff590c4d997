/*
 * Checks Save against files in a temporary directory. It covers text saves where true overwrites
 * and false appends, line-array saves, key-value data that is set and read without regard to case,
 * log appends, and the error on deletion.
 */
package de.fenririo.engine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SaveTest {
	@TempDir
	Path dir;
	Save save = new Save();
	
	@Test
	void saveOverwritesAndAppends() throws Exception {
		String text = dir.resolve("text.txt").toString();
		save.save(text, "a\nb", false);
		save.save(text, "c", false);
		// Appending "c" adds no newline, so it joins the last line: "a\nb" followed by "c" reads
		// back as a and bc.
		assertArrayEquals(new String[] {"a", "bc"}, save.read(text));
		save.save(text, "d", true);
		assertArrayEquals(new String[] {"d"}, save.read(text));
		
		String lines = dir.resolve("lines.txt").toString();
		// true on a new file simply creates it; the later false then appends c as its own line.
		save.save(lines, new String[] {"a", "b"}, true);
		save.save(lines, new String[] {"c"}, false);
		assertArrayEquals(new String[] {"a", "b", "c"}, save.read(lines));
		save.save(lines, new String[] {"d"}, true);
		assertArrayEquals(new String[] {"d"}, save.read(lines));
	}
	
	@Test
	void setDataAndGetData() throws Exception {
		String path = dir.resolve("data.txt").toString();
		save.setData(path, "Level", "1");
		save.setData(path, "name", "fen");
		// The key matches Level regardless of case, so its value is replaced while the first
		// spelling of the key is kept.
		save.setData(path, "level", "2");
		assertArrayEquals(new String[] {"Level = 2", "name = fen"}, save.read(path));
		assertEquals("2", save.getData(path, "LEVEL"));
		assertNull(save.getData(path, "score"));
		// Lines are stored as key = value, and a key containing = is rejected with an exception.
		assertThrows(IllegalArgumentException.class, () -> save.setData(path, "a=b", "1"));
	}
	
	@Test
	void logAppendsLinesAndDeleteOfMissingFileThrows() throws Exception {
		String path = dir.resolve("game.log").toString();
		save.log(path, "start");
		save.log(path, "end");
		assertArrayEquals(new String[] {"start", "end"}, save.read(path));
		save.deleteFile(path);
		// Deleting a file that no longer exists throws FileNotFoundException instead of doing
		// nothing.
		assertThrows(FileNotFoundException.class, () -> save.deleteFile(path));
	}
}
