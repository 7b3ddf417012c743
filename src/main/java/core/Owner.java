package core;

/** What a WifiStateController is made for. */
public interface Owner {
}
