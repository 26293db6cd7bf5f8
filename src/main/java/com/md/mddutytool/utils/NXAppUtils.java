package com.md.mddutytool.utils;

import com.md.mddutytool.model.entity.Schedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NXAppUtils {
    /**
     * Groups the objects into lists keyed by the combined values of the key fields.
     */
    public static HashMap hashlizeObjects(Object[] objs, String[] keyFields) {
        // An empty array is rejected as well as null. Within a group, objects keep their input
        // order.
        if (objs == null || objs.length == 0) {
            throw new IllegalArgumentException("objs cann't be null");
        }
        if (keyFields == null) {
            throw new IllegalArgumentException("keyFields cann't be null");
        }
        HashMap result = new HashMap();
        for (int i = 0; i < objs.length; i++) {
            String key = getCombinesKey(objs[i], keyFields);
            ArrayList al = (ArrayList) result.get(key);
            if (al == null) {
                al = new ArrayList();
                result.put(key, al);
            }
            al.add(objs[i]);
        }
        return result;
    }
    
    /**
     * Concatenates the values of the given properties of the object into one key.
     */
    public static String getCombinesKey(Object vo, String[] groupFields) {
        String result = null;
        if (vo == null) {
            result = null;
        }
        else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < groupFields.length; i++) {
                // Values are joined with no separator, and a null property becomes "null".
                sb.append(BeanHelper.getProperty(vo, groupFields[i]) + "");
            }
            result = sb.toString();
        }
        
        return result;
    }
    
    /**
     * Lists the "HH:mm" time points from begin to end in steps of betweenMin minutes;
     * an end before the begin is taken as the next day.
     */
    public static List<String> getTimePointStrBetweenTime (String begin, String end, int betweenMin, boolean includeEndTime) {
        Calendar beginCld = Calendar.getInstance();
        beginCld.setTime(new Date());
        // Times must be "HH:mm": the hour is read from chars 0-1 and the minute from 3-4.
        beginCld.set(Calendar.HOUR_OF_DAY, Integer.parseInt(begin.substring(0, 2)));
        beginCld.set(Calendar.MINUTE, Integer.parseInt(begin.substring(3, 5)));
        // Begin gets second 1 and end second 0, so a point equal to the end fails the loop test
        // and is added only by includeEndTime, never twice. An equal begin and end counts as next
        // day.
        beginCld.set(Calendar.SECOND, 1);
        
        Calendar endCld = Calendar.getInstance();
        endCld.setTime(new Date());
        endCld.set(Calendar.HOUR_OF_DAY, Integer.parseInt(end.substring(0, 2)));
        endCld.set(Calendar.MINUTE, Integer.parseInt(end.substring(3, 5)));
        endCld.set(Calendar.SECOND, 0);
        
        Calendar dayLastCld = Calendar.getInstance();
        dayLastCld.setTime(new Date());
        dayLastCld.set(Calendar.HOUR_OF_DAY, 23);
        dayLastCld.set(Calendar.MINUTE, 59);
        dayLastCld.set(Calendar.SECOND, 59);
        
        List<String> pointList = new ArrayList<String>();
        boolean isEndNextDay = endCld.before(beginCld);
        if (isEndNextDay) {
            endCld.add(Calendar.DATE, 1);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // betweenMin must be above zero or this loop never ends. With an end on the next day,
        // points run on past midnight. Example: "22:00" to "01:00" by 30 gives 22:00 … 00:30,
        // then "01:00" is appended.
        while ((! beginCld.after(endCld)) || (isEndNextDay && beginCld.before(dayLastCld))) {
            pointList.add(sdf.format(beginCld.getTime()));
            beginCld.add(Calendar.MINUTE, betweenMin);
        }
        
        // Example: "08:00" to "08:45" gives 08:00, 08:30 and 08:45, so the last slot is shorter
        // than the step.
        if (includeEndTime) {
            pointList.add(sdf.format(endCld.getTime()));
        }
        
        return pointList;
    }
    
    /**
     * Same as above with a 30 minute step.
     */
    public static List<String> getTimePointStrBetweenTime (String begin, String end, boolean includeEndTime) {
        return getTimePointStrBetweenTime(begin, end, 30, includeEndTime);
    }
    
    /**
     * Compares the old and new schedules slot by slot and returns the records to insert,
     * to delete and to show.
     */
    public Map<String, List<Schedule>> getToUploadScehdules (List<Schedule> srcAllDatas, List<Schedule> newAllDatas) {
        String[] transKeys = new String [] {"vuserNo", "vuserName", "dbeginTime", "dendTime", "vpostCode", "vposeName"};
        
        Map<String, List<Schedule>> newGroupMap = transToDetailSchedule(newAllDatas, transKeys);
        Map<String, List<Schedule>> srcGroupMap = transToDetailSchedule(srcAllDatas, transKeys);
        
        Set<String> keySet = new HashSet<String>();
        keySet.addAll(newGroupMap.keySet());
        keySet.addAll(srcGroupMap.keySet());
        
        List<Schedule> newRecords = new ArrayList<Schedule>();    // 需要新增的记录
        List<Schedule> toDelRecords = new ArrayList<Schedule>();  // 需要删除的记录
        
        // A key is a whole slot with its user and post. A key found in both lists is left as is,
        // and only slots are returned, not the input rows.
        for (String key: srcGroupMap.keySet()) {
            if (! newGroupMap.containsKey(key)) {
                toDelRecords.addAll(srcGroupMap.get(key));
            }
        }
        
        for (String key: newGroupMap.keySet()) {
            if (! srcGroupMap.containsKey(key)) {
                newRecords.addAll(newGroupMap.get(key));
            }
        }
        
        Map<String, List<Schedule>> rtnMap = new HashMap<String, List<Schedule>>();
        rtnMap.put("toInsert", newRecords);
        rtnMap.put("toDelete", toDelRecords);
        rtnMap.put("toShowData", newAllDatas);
        
        return rtnMap;
    }
    
    /**
     * Returns a message for the first user with overlapping time slots, or an empty string.
     */
    public String checkScheduleValid (List<Schedule> newAllDatas) {
        String[] transKeys = new String [] {"vuserName", "dbeginTime", "dendTime"};
        
        Map<String, List<Schedule>> newGroupMap = transToDetailSchedule(newAllDatas, transKeys);
        StringBuilder sb = new StringBuilder();
        // Keys hold user name and slot, so a group of two or more is one user holding the same
        // slot twice. Only the first such group found is reported.
        for (String key: newGroupMap.keySet()) {
            List<Schedule> groupList = newGroupMap.get(key);
            if (groupList.size() <= 1) {
                continue;
            }
            
            sb.append(groupList.get(0).getVuserName()).append("工作时间段出现重复,");
            for (Schedule sc: groupList) {
                sb.append("时间:" + sc.getTimeStr()).append("，岗位" + sc.getVposeName());
            }
            break;
        }
        
        return sb.toString();
    }
    
    /**
     * Splits each schedule into 30 minute slots and groups the slots by the given keys.
     */
    private Map<String, List<Schedule>> transToDetailSchedule(List<Schedule> schedules, String[] transKeys) {
        // An empty list gives no slots. Every slot copies the properties listed for the first element.
        if (schedules.isEmpty()) {
            return new HashMap<String, List<Schedule>>();
        }
        List<Schedule> details = new ArrayList<Schedule>();
        String[] propertyNames = BeanHelper.getInstance().getPropertiesAry(schedules.get(0));
        
        for (Schedule periodVO: schedules) {
            String beginTime = periodVO.getDbeginTime();
            String endTime = periodVO.getDendTime();
            List<String> points = getTimePointStrBetweenTime(beginTime, endTime, true);
            
            // Each pair of neighbouring points becomes one slot, so n points give n-1 slots.
            for (int i = 0; i < points.size() - 1; i++) {
                Schedule pointVO = new Schedule();
                for (String propertyName : propertyNames) {
                    BeanHelper.setProperty(pointVO, propertyName, BeanHelper.getProperty(periodVO, propertyName));
                }
                pointVO.setDbeginTime(points.get(i));
                pointVO.setDendTime(points.get(i + 1));
                details.add(pointVO);
            }
        }
        
        // Throws if no slots were made, since hashlizeObjects rejects an empty array.
        return NXAppUtils.hashlizeObjects(details.toArray(new Schedule[0]), transKeys);
    }
}
