package com.ixdelio.antmall.data.entity.home;

/**
 * A tap target of a banner or floor item: type says what opens, param which one.
 */
public class HomeModuleEntity {

    private String title;
    private String param;
    /**
     * type is an Integer and can be null, unlike BannerEntity's int, so unbox it only after a null
     * check.
     */
    private Integer type;

    public HomeModuleEntity(String title, String param, Integer type) {
        this.title = title;
        this.param = param;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getParam() {
        return param;
    }

    public Integer getType() {
        return type;
    }
}
