package braridor;

/**
 * Stores a policy condition.
 */
public class ConditionData extends ConfigurationElement {
}
