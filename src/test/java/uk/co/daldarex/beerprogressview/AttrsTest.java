/*
 * Runs aapt on the manifest and resources to write R.txt, then checks that every public R.attr
 * field appears there with its id.
 */
package uk.co.daldarex.beerprogressview;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

public class AttrsTest {
    @Test
    public void resourcesGiveEachAttributeItsIdInR() throws Exception {
        String dir = Files.createTempDirectory("r").toString();
        // waitFor blocks until aapt exits, so R.txt is written before it is read.
        new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml",
                "-S", "src/main/res", "-J", dir, "--output-text-symbols", dir)
                .inheritIO().start().waitFor();
        List<String> symbols = Files.readAllLines(Path.of(dir, "R.txt"));
        for (Field field : R.attr.class.getFields()) {
            // Matches R.txt's line layout, with ids padded to eight hex digits: 0x10 prints as
            // 0x00000010.
            String line = String.format("int attr %s 0x%08x", field.getName(), field.getInt(null));
            assertTrue(line, symbols.contains(line));
        }
    }
}
