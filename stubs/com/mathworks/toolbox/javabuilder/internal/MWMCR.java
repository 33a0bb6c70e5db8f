/* Stand-in for the MATLAB Runtime's API, for this component; runs on Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Runs the functions of one unpacked archive with octave-cli. */
public class MWMCR implements Disposable
{
    /** Tells the outputs apart from what the function prints. */
    private static final String sMarker = "@@MWMCR outputs@@";

    private final File fDirectory;
    private boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /** Unpacks the archive, a zip of .m files, into the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        File directory = options.getExtractLocation().getDirectory(componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentId))) {
            directory.mkdirs();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                Files.copy(zip, directory.toPath().resolve(entry.getName()), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot open archive: " + e.getMessage(), e);
        }
        return new MWMCR(directory);
    }

    /** Calls the function with lhs.size() outputs and sets them into lhs. */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        if (lhs.size() > signature.fNargout && !signature.fVarargout
            || rhs.size() > signature.fNargin && !signature.fVarargin) {
            throw new MWException("Too many outputs or inputs for " + signature.fName);
        }
        String out = run("o = cell(1, " + lhs.size() + ");\n[o{:}] = " + call(signature, rhs) + ";\ndisp('"
                         + sMarker + "');\nfor x = o, x = x{1}; printf('%d %d %d %s\\n', ischar(x), rows(x), "
                         + "columns(x), sprintf('%.17g ', double(x.'))); end\n");
        String[] lines = out.substring(out.lastIndexOf(sMarker)).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            lhs.set(i, toJava(lines[i + 1].trim().split(" ")));
        }
    }

    /** Runs the function as a statement that shows what it returns. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, Arrays.asList((Object[]) args)) + "\n"));
    }

    /** The inputs of a varargs call: one array spread over too many inputs stays one input. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return rhs == null ? Arrays.asList() : Arrays.asList(
            rhs.length > signature.fNargin && !signature.fVarargin ? new Object[]{ rhs } : rhs);
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        return signature.fName + "(" + rhs.stream().map(MWMCR::toOctave).collect(Collectors.joining(",")) + ")";
    }

    private String run(String script) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The instance is disposed");
        }
        try {
            Process process = new ProcessBuilder("octave-cli", "-q", "-f", "-H").directory(fDirectory)
                .redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                in.write(script.getBytes(UTF_8));
            }
            String out = new String(process.getInputStream().readAllBytes(), UTF_8);
            if (process.onExit().join().exitValue() == 0) {
                return out;
            }
            throw new MWException("Octave failed:\n" + out);
        } catch (IOException e) {
            throw new MWException("Cannot run octave-cli", e);
        }
    }

    private static String toOctave(Object value)
    {
        if (value == null) {
            return "[]";
        }
        if (value instanceof String || value instanceof Character) {
            return "char(mod(" + Arrays.toString(value.toString().getBytes(UTF_8)) + ", 256))";
        }
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Number) {
            return Double.toString(((Number) value).doubleValue()).replace("Infinity", "Inf");
        }
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < Array.getLength(value); i++) {
            Object element = Array.get(value, i);
            s.append(i == 0 ? "" : element != null && element.getClass().isArray() ? ";" : ",")
             .append(toOctave(element));
        }
        return s.append("]").toString();
    }

    /** Reads ischar, rows, columns and the values row by row. */
    private static Object toJava(String[] t)
    {
        int rows = Integer.parseInt(t[1]);
        int columns = Integer.parseInt(t[2]);
        double[][] values = new double[rows][columns];
        byte[] chars = new byte[rows * columns];
        for (int k = 0; k < chars.length; k++) {
            double value = Double.parseDouble(t[3 + k].replace("Inf", "Infinity"));
            values[k / columns][k % columns] = value;
            chars[k] = (byte) value;
        }
        // Outputs come back here as plain double arrays, Strings or Doubles, whereas the MATLAB
        // Runtime returns MWArray objects such as MWNumericArray.
        return t[0].equals("1") ? new String(chars, UTF_8) : chars.length == 0 ? new double[0]
             : rows > 1 ? values : columns > 1 ? values[0] : (Object) values[0][0];
    }
}
