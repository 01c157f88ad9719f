package unnamed;

/** The base of a shown label (NamedLabel); nothing calls a member on it. */
public abstract class LabelBase {
}
