package kik.core.interfaces;

/*
 * For validating strings, such as usernames or names
 */
public interface StringValidator
{
    boolean isValid(String str);
}
