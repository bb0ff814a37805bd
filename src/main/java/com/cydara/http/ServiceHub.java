/*
 * Chooses a base service path for each request from the list ServicePath returns for mark,
 * steering away from paths that already failed. getNextPath reloads the full list into httpPaths
 * on every call, and the selector picked by getType narrows it. addRunedPath records the current
 * path as used after a failure, and clearAllPath forgets all of them after a success. addRunedPath
 * stores whatever CurrenBasePath holds, so it records a real path only after a getNextPath.
 */
package com.cydara.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ServiceHub {

    public static final int GS_ORDINARY = 0;            //普通项目
    public static final int GS_LESS_AND_EQUAL_FOUR = 1; //G平台项目

    private List<String> runedPaths;
    private List<String> httpPaths;
    private String CurrenBasePath;

    private Random random;
    private int mark;
    private String language;
    /**
     * Used only by the type-1 selector: of its low four bits, 8 allows index 0, 4 allows index 1,
     * 2 allows index 2 and 1 allows index 3.
     */
    private int serviceCount;

    /**
     * Once both allowed paths are used, chooseTwoPath alternates on this flag: false returns
     * runedPaths[0], true returns runedPaths[1] (or [0] with one entry), and each call flips it.
     */
    private boolean isChooseOne = false;
    private int getType;

    @Override
    public String toString() {
        return "ServiceHub{" +
                "runedPaths=" + runedPaths +
                ", httpPaths=" + httpPaths +
                ", CurrenBasePath='" + CurrenBasePath + '\'' +
                ", random=" + random +
                ", mark=" + mark +
                ", language='" + language + '\'' +
                ", serviceCount=" + serviceCount +
                ", isChooseOne=" + isChooseOne +
                ", getType=" + getType +
                '}';
    }

    public ServiceHub(int mark, String language) {
        runedPaths = new ArrayList<>();
        httpPaths = new ArrayList<>();
        random = new Random();
        this.mark = mark;
        this.language = language;
    }

    public ServiceHub(int mark, String language, int getType, int serviceCount) {
        runedPaths = new ArrayList<>();
        httpPaths = new ArrayList<>();
        random = new Random();
        this.mark = mark;
        this.language = language;
        this.getType = getType;
        this.serviceCount = serviceCount;
    }

    /**
     * 去掉指定下标和已用过的路径后随机选取，全部用过时从已用过的路径中随机选取
     *
     * @param pathIndex 下标
     */
    private String chooseThreePath(int pathIndex) {
        httpPaths.remove(pathIndex);
        httpPaths.removeAll(runedPaths);
        // With runedPaths empty, an empty list here makes nextInt(0) throw, and the caller turns
        // that into null.
        if (httpPaths.size() == 0) {
            return runedPaths.get(random.nextInt(runedPaths.size()));
        } else {
            return httpPaths.get(random.nextInt(httpPaths.size()));
        }
    }

    /**
     * 去掉两个指定下标和已用过的路径后随机选取，全部用过时在已用过的前两个路径间交替选取
     *
     * @param pathIndex1 下标1
     * @param pathIndex2 下标2
     */
    private String chooseTwoPath(int pathIndex1, int pathIndex2) {
        // Each index refers to the list left by the previous removal. For mask 0b101 on
        // [p0,p1,p2,p3], remove(0) leaves [p1,p2,p3] and remove(1) drops p2, leaving the allowed
        // p1 and p3.
        httpPaths.remove(pathIndex1);
        httpPaths.remove(pathIndex2);
        httpPaths.removeAll(runedPaths);
        if (httpPaths.size() == 0) {
            if (isChooseOne) {
                isChooseOne = false;
                if (runedPaths.size() < 2) {
                    return runedPaths.get(0);
                } else {
                    return runedPaths.get(1);
                }
            } else {
                isChooseOne = true;
                return runedPaths.get(0);
            }
        } else {
            return httpPaths.get(random.nextInt(httpPaths.size()));
        }
    }

    /**
     * G平台项目选取服务域名
     */
    private String getServiceLessAndEqualFour() {
        if (httpPaths.size() == 0 && runedPaths.size() == 0) {
            return null;
        }

        // Exactly four recorded paths reset the history and the alternation flag and return null,
        // so the following call starts over.
        if (runedPaths.size() == 4) {
            runedPaths.clear();
            CurrenBasePath = "";
            isChooseOne = false;
            return null;
        }
        String path = null;

        try {
            // Only the low four bits count: 0x1B masks to 0b1011, which allows indices 0, 2 and 3,
            // so chooseThreePath(1) drops index 1. Single-bit masks return a fixed path without
            // checking runedPaths, and mask 0 matches no case and yields null.
            switch (serviceCount & 0xF) {
                case 0b1:
                    path = httpPaths.get(3);
                    break;
                case 0b10:
                    path = httpPaths.get(2);
                    break;
                case 0b11:
                    path = chooseTwoPath(0, 0);
                    break;
                case 0b100:
                    path = httpPaths.get(1);
                    break;
                case 0b101:
                    path = chooseTwoPath(0, 1);
                    break;
                case 0b110:
                    path = chooseTwoPath(0, 2);
                    break;
                case 0b111:
                    path = chooseThreePath(0);
                    break;
                case 0b1000:
                    path = httpPaths.get(0);
                    break;
                case 0b1001:
                    path = chooseTwoPath(1, 1);
                    break;
                case 0b1010:
                    path = chooseTwoPath(1, 2);
                    break;
                case 0b1011:
                    path = chooseThreePath(1);
                    break;
                case 0b1100:
                    path = chooseTwoPath(2, 2);
                    break;
                case 0b1101:
                    path = chooseThreePath(2);
                    break;
                case 0b1110:
                    path = chooseThreePath(3);
                    break;
                case 0b1111:
                    httpPaths.removeAll(runedPaths);
                    path = httpPaths.get(random.nextInt(httpPaths.size()));
                    break;
            }
        } catch (Exception e) {
            return null;
        }
        return path;
    }

    /**
     * 非G平台项目随机选取服务域名
     */
    private String getServiceOrdinary() {
        String path = null;
        // Once every path is used, the history is cleared and null returned, so the next
        // getNextPath offers the full list again.
        httpPaths.removeAll(runedPaths);
        if (httpPaths.size() == 0) {
            runedPaths.clear();
            CurrenBasePath = "";
            return path;
        }
        // language must be non-null here. With all four paths unused, zh-CN picks at random from
        // the first two and other languages from the last two. With fewer left, zh-CN takes the
        // first and others take the last.
        if (language.equals("zh-CN")) {
            if (httpPaths.size() == 4) {
                path = httpPaths.get(random.nextInt(2));
            } else {
                path = httpPaths.get(0);
            }
        } else {
            if (httpPaths.size() == 4) {
                path = httpPaths.get(random.nextInt(2) + 2);
            } else {
                path = httpPaths.get(httpPaths.size() - 1);
            }
        }
        return path;
    }


    public void addRunedPath() {
        runedPaths.add(CurrenBasePath);
        CurrenBasePath = null;
    }

    public void clearAllPath() {
        runedPaths.clear();
        CurrenBasePath = null;
        isChooseOne = false;
    }


    public String getLanguage() {
        return language;
    }

    public int getMark() {
        return mark;
    }

    /**
     * With a getType other than the two constants, the list is loaded but CurrenBasePath is
     * returned unchanged.
     */
    public String getNextPath() {
        httpPaths.clear();

        if (getType == GS_ORDINARY) {
            httpPaths.addAll(ServicePath.getInstance().getPaths(mark));
            CurrenBasePath = getServiceOrdinary();
        } else if (getType == GS_LESS_AND_EQUAL_FOUR) {
            httpPaths.addAll(ServicePath.getInstance().getPaths(mark));
            CurrenBasePath = getServiceLessAndEqualFour();
        }
        return CurrenBasePath;
    }
}
