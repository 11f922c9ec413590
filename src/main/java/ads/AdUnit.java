package ads;

// The ad info of a rendered banner: the unit it was loaded for.
public class AdUnit extends AdInfo {
    public AdUnit(String unitId) {
        super(unitId);
    }
}
