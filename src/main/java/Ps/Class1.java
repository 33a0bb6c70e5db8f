package Ps;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public class Class1 extends MWComponentInstance<Class1>
{
    /**
     * Every live instance is kept here so disposeAllInstances can release them all. Access is
     * guarded by the Class1 class lock.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    private static final MWFunctionSignature sPsSignature =
        new MWFunctionSignature( 14,
                                 false,
                                 "Ps",
                                 1,
                                 false);

    private Class1( final MWMCR proxy ) throws MWException
    {
        super( proxy );
        // An instance is added only after super(proxy) returns, so a constructor that throws never
        // leaves an entry behind.
        synchronized( Class1.class ) {
            sInstances.add( this );
        }
    }

    public Class1 ( ) throws MWException
    {
        this( PsMCRFactory.newInstance() );
    }

    private static MWComponentOptions getPathToComponentOptions( String path )
    {
        // The same directory serves as both the archive source and its extract location.
        return new MWComponentOptions( new Object[]{
            new MWCtfExtractLocation( path ),
            new MWCtfDirectorySource( path ) } );
    }

    public Class1( String path ) throws MWException
    {
        // Each constructor starts its own MCR instance, and dispose releases it.
        this( PsMCRFactory.newInstance( getPathToComponentOptions( path ) ) );
    }

    public Class1( MWComponentOptions options ) throws MWException
    {
        this( PsMCRFactory.newInstance( options ) );
    }

    public void dispose()
    {
        // Removal sits in finally, so the instance leaves the set even when super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized (Class1.class) {
                sInstances.remove( this );
            }
        }
    }

    /**
      * Runs the <code>Ps</code> function as a standalone entry point from the
      * command line, using a fresh MCR instance that is disposed afterwards.
      * @param args Runtime arguments passed in as an array of strings
      */
    public static void main( String[] args )
    {
        try {
            MWMCR mcr = PsMCRFactory.newInstance();
            mcr.runMain( sPsSignature, args );
            mcr.dispose();
        } catch (Throwable t) {
            // Any failure, including MCR startup, is printed here instead of propagated, so main
            // itself never throws.
            t.printStackTrace();
        }
    }

    /**
      * Destroys all instances of Class1
      */
    public static void disposeAllInstances()
    {
        // The lock is held across each dispose call, which takes the same monitor again; Java
        // monitors are reentrant, so this does not deadlock.
        synchronized(Class1.class) {
            // Iterate over a copy, since dispose() removes the instance from the set
            for (Disposable object : new ArrayList<Disposable>(sInstances)) {
                object.dispose();
            }
            sInstances.clear();
        }
    }

    /**
      * Provides the interface for calling the <code>Ps</code> 
      * MATLAB function where the <code>lhs</code> argument is a <code>java.util.List</code>.
      * Sets the output arguments to the function, and sets the input arguments to the 
      * call.
      *
      * @param lhs List of Objects containing the function output arguments.
      * @param rhs List of Objects containing the function input arguments.
      *
      */
    public void Ps( final java.util.List lhs, final java.util.List rhs ) throws MWException
    {
        fMCR.invoke( lhs, rhs, sPsSignature );
    }
    /**
      * Provides the interface for calling the <code>Ps</code> 
      * MATLAB function where the <code>lhs</code> argument is an array of Objects.
      * Sets the output arguments to the function, and sets the input arguments to the 
      * call.
      *
      * @param lhs Array of Objects containing the function output arguments.
      * @param rhs Array of Objects containing the function input arguments.
      *
      */
    public void Ps( final Object[] lhs, final Object[] rhs ) throws MWException
    {
        // Arrays.asList gives fixed-size views backed by the arrays, so outputs stored through the
        // list land in lhs.
        fMCR.invoke( Arrays.asList( lhs ), Arrays.asList( rhs ), sPsSignature );
    }

    /**
      * Provides the interface for calling the <code>Ps</code> 
      * MATLAB function where the input and output arguments are specified as Objects.
      *
      * This function sets the output and input arguments to the 
      * function, specifies how many outputs are expected, and passes along 
      * the supplied inputs.
      *
      * @param nargout Number of outputs expected.
      * @param rhs Array of Objects containing the function input arguments.
      * @return Array of length <code>nargout</code> containing the function output arguments.
      *
      */
    public Object[] Ps( final int nargout, Object... rhs ) throws MWException
    {
        // The array length is how many outputs are requested; a negative nargout throws
        // NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke( Arrays.asList( lhs ),
                     MWMCR.getRhsCompat( rhs, sPsSignature ),
                     sPsSignature);
        return lhs;
    }

}
