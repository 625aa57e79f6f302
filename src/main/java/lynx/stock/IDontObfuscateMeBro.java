package lynx.stock;

/**
 * Marks a class that code reaches by its name (reflection, layouts), so that a shrinker must keep
 * the class and its members as they are.
 */
public interface IDontObfuscateMeBro {
}
