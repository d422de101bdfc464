package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Stores a policy indication of the element to be adapted
 * according to the policy specification. This element
 * is called the target.
 */
@XStreamAlias("Target")
public class TargetData {
}
