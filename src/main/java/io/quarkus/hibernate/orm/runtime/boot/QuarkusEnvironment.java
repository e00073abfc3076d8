/*
 * Loads hibernate.properties through the thread context class loader once, at class
 * initialization, and shares the result with every caller as the initial settings map.
 */
package io.quarkus.hibernate.orm.runtime.boot;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.hibernate.cfg.Environment;
import org.hibernate.internal.CoreMessageLogger;
import org.jboss.logging.Logger;

public class QuarkusEnvironment {

	private static final CoreMessageLogger LOG = Logger.getMessageLogger( CoreMessageLogger.class, Environment.class.getName() );

	private static Map GLOBAL_INITIAL_PROPERTIES;

	static {
		// create the global map
		// 1st load in the hibernate.properties settings
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		if ( classLoader != null ) {
			InputStream stream = classLoader.getResourceAsStream( "hibernate.properties" );
			// A missing resource is logged and gives an empty map; a null class loader gives an
			// empty map without logging.
			if ( stream != null ) {
				final Properties p = new Properties();
				try {
					// When loading fails, the error is logged and any entries read before the
					// failure stay in the map.
					p.load( stream );
				}
				catch (Exception e) {
					LOG.unableToLoadProperties();
				}
				finally {
					try {
						stream.close();
					}
					catch (IOException ioe) {
						LOG.unableToCloseStreamError( ioe );
					}
				}
				GLOBAL_INITIAL_PROPERTIES = p;
			}
			else {
				LOG.propertiesNotFound();
				GLOBAL_INITIAL_PROPERTIES = new HashMap();
			}
		}
		else {
			GLOBAL_INITIAL_PROPERTIES = new HashMap();
		}
	}

	public static Map getInitialProperties() {
		// Every caller gets the same mutable map, so a change made by one caller is seen by all.
		return GLOBAL_INITIAL_PROPERTIES;
	}

}
