// Stand-in for FML's FMLPaths, written for building and running this mod here.
package net.neoforged.fml.loading;

import java.io.*;
import java.nio.file.*;

public enum FMLPaths {
	GAMEDIR(""), CONFIGDIR("config");
	private static Path root;
	private final String relative;
	FMLPaths(String relative) { this.relative = relative; }

	// stand-in plumbing (default: a fresh temp dir)

	public Path get() {
		try {
			if (root == null) root = Files.createTempDirectory("gregnautics-game");
			return Files.createDirectories(root.resolve(relative));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
