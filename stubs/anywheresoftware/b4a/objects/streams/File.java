/*
 * Stand-in for the B4A runtime's File object (Common.File): the internal-files folder and maps
 * written to and read from a file there as key=value lines. The folder is the system property
 * b4a.internal.dir, or .b4a-internal in the user's home.
 */
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.objects.collections.Map;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class File {
	public String getDirInternal() {
		return System.getProperty("b4a.internal.dir", Paths.get(System.getProperty("user.home"), ".b4a-internal").toString());
	}

	public boolean Exists(String dir, String fileName) {
		return Files.exists(Paths.get(dir, fileName));
	}

	public Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(Paths.get(dir, fileName), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		Map m = new Map();
		m.Initialize();
		for (String key : p.stringPropertyNames())
			m.Put(key, p.getProperty(key));
		return m;
	}

	public void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		Path path = Paths.get(dir, fileName);
		Files.createDirectories(path.getParent());
		try (Writer w = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
			p.store(w, null);
		}
	}
}
