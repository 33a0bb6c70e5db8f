/*
 * Creates MCR instances for the Ps component; both newInstance overloads share one path that
 * supplies the default CTF source when the caller's options have none, so the archive is read
 * through this class's class loader and extracted to the cache.
 */
package Ps;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class PsMCRFactory 
{
    // Name of CTF archive (without .ctf extension)
    private static final String sComponentId = "Ps_A76215FC87ED05267CB1BFE0280913A5";
    // Name of CTF root
    private static final String sComponentName = "Ps";
    // Component options used to initialize MCR 
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            new Object[] {
                MWCtfExtractLocation.EXTRACT_TO_CACHE,               
                new MWCtfClassLoaderSource( PsMCRFactory.class ) });
    /**
     * Only static factory methods are used, so the class is never instantiated.
     */
    private PsMCRFactory() {}
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // The source is set on a new options object rather than the caller's, leaving the passed
        // options untouched.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance( 
            componentOptions,
            PsMCRFactory.class,
            sComponentName,
            sComponentId,
            new int[] {8,5,0});
    }
    public static MWMCR newInstance() throws MWException 
    {
        return newInstance(sDefaultComponentOptions);
    }
}
