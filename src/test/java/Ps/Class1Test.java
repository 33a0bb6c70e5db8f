/*
 * Checks the Ps component end to end by running Class1 against a real archive. The setup writes a
 * zip holding one Ps.m into a temporary folder once, before any test, and every test reads that
 * shared folder. The tests then call Ps in its three forms and check the outputs, disposal and
 * error reporting.
 */
package Ps;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class Class1Test
{
    /**
     * The name must be the component id plus .ctf, because the directory source opens
     * <componentId>.ctf; the last test also expects it in an error message.
     */
    private static final String sArchive = "Ps_A76215FC87ED05267CB1BFE0280913A5.ctf";

    private static String sFolder;

    @BeforeClass
    public static void writeArchive() throws Exception
    {
        sFolder = Files.createTempDirectory("Ps").toString();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(sFolder + "/" + sArchive))) {
            zip.putNextEntry(new ZipEntry("Ps.m"));
            // Ps doubles x and sums all its elements, and it raises 'no char' for text, which the
            // failure test relies on.
            zip.write(("function [a, b] = Ps(x)\n  if ischar(x), error('no char'); end\n"
                       + "  a = x * 2;\n  b = sum(x(:));\nend\n").getBytes());
        }
    }

    @Test
    public void callsPsOnFolderArchive() throws MWException
    {
        Class1 component = new Class1(sFolder);
        // The leading 2 asks for two outputs: [1 2;3 4] gives a = [2 4;6 8] and b = 1+2+3+4 = 10.
        Object[] out = component.Ps(2, new double[][]{ { 1, 2 }, { 3, 4 } });
        assertArrayEquals(new double[][]{ { 2, 4 }, { 6, 8 } }, (double[][]) out[0]);
        assertEquals(10.0, out[1]);
        Object[] lhs = new Object[1];
        // The length of lhs sets the number of outputs, so one slot gets 2 times [1 2].
        component.Ps(lhs, new Object[]{ new double[]{ 1, 2 } });
        assertArrayEquals(new double[]{ 2, 4 }, (double[]) lhs[0], 0);
        List<Object> list = Arrays.asList(new Object[1]);
        // A one-slot list also asks for one output: 3 gives 6.0.
        component.Ps(list, Arrays.asList(3));
        assertEquals(6.0, list.get(0));
        component.dispose();
    }

    @Test
    public void startsWithCallersOptions() throws MWException
    {
        Class1 component =
            new Class1(new MWComponentOptions(new Object[]{ new MWCtfDirectorySource(sFolder) }));
        assertEquals(8.0, component.Ps(1, 4)[0]);
        component.dispose();
        MWComponentOptions options = new MWComponentOptions(new Object[0]);
        // With no archive source the factory must fail, and afterwards the caller's options must
        // still hold a null source.
        assertThrows(MWException.class, () -> PsMCRFactory.newInstance(options));
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposedInstancesRefuseCalls() throws MWException
    {
        List<Class1> live = Arrays.asList(new Class1(sFolder), new Class1(sFolder));
        // Both instances come from the same folder, and after this call each of them must reject
        // Ps.
        Class1.disposeAllInstances();
        for (Class1 component : live) {
            assertThrows(MWException.class, () -> component.Ps(1, 1));
        }
    }

    @Test
    public void mainReturnsWithoutArchive()
    {
        // The test passes as long as main returns without throwing, with no archive on the class
        // path.
        Class1.main(new String[]{ "1" });
    }

    @Test
    public void refusesBadCallsAndReportsFailures() throws MWException
    {
        Class1 component = new Class1(sFolder);
        // Ps declares two outputs, so 15 is too many.
        assertThrows(MWException.class, () -> component.Ps(15));
        assertThrows(MWException.class, () -> component.Ps(new Object[1], new Object[]{ 1, 2 }));
        // A negative output count fails when the output array is sized, before Ps is called.
        assertThrows(NegativeArraySizeException.class, () -> component.Ps(-1, 1));
        assertTrue(assertThrows(MWException.class, () -> component.Ps(1, "text"))
                   .getMessage().contains("no char"));
        component.dispose();
        // Without an archive on the class path, the no-argument constructor fails, and the error
        // message names the archive.
        assertTrue(assertThrows(MWException.class, Class1::new).getMessage().contains(sArchive));
    }
}
