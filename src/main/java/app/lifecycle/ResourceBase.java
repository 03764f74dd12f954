/*
 * Empty abstract base; subclasses become Serializable and must still implement close().
 */
package app.lifecycle;

import java.io.Closeable;
import java.io.Serializable;

public abstract class ResourceBase implements Serializable, Closeable {
}
