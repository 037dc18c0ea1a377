/*
 * Manages tube records and keeps each tube's childCount matched to the number of its detail rows.
 * Listing recounts the details of each returned tube and writes back only the counts that changed.
 * Deleting a tube first removes its detail rows one at a time through ArdTubesDetailsMapper, then
 * removes the tube itself. Inserts start the count at zero and stamp the creating user; updates
 * stamp the user and time.
 */
package com.ruoyi.alarmpoints.tube.service.impl;

import com.ruoyi.alarmpoints.tube.domain.ArdTubes;
import com.ruoyi.alarmpoints.tube.domain.ArdTubesDetails;
import com.ruoyi.alarmpoints.tube.mapper.ArdTubesDetailsMapper;
import com.ruoyi.alarmpoints.tube.mapper.ArdTubesMapper;
import com.ruoyi.alarmpoints.tube.service.IArdTubesService;
import com.ruoyi.common.annotation.DataScope;
import com.ruoyi.common.utils.DateUtils;
import com.ruoyi.common.utils.SecurityUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ArdTubesServiceImpl implements IArdTubesService {
    @Resource
    private ArdTubesMapper ardTubesMapper;
    @Resource
    private ArdTubesDetailsMapper ardTubesDetailsMapper;

    /**
     * 获取管线信息
     *
     * @param id
     * @return
     */
    @Override
    public ArdTubes selectArdTubesById(String id) {
        return ardTubesMapper.selectArdTubesById(id);
    }

    /**
     * 获取管线信息列表
     *
     * @param ardTubes
     * @return
     */
    @Override
    @DataScope(deptAlias = "d", userAlias = "u")
    public List<ArdTubes> selectArdTubesList(ArdTubes ardTubes) {
        // The list select runs first, so a page started by the caller applies to it; each listed
        // tube's childCount is then refreshed from its details, and written only when it changed.
        List<ArdTubes> tubes = ardTubesMapper.selectArdTubesList(ardTubes);
        for (ArdTubes ardTube : tubes) {
            ArdTubesDetails tubesDetails = new ArdTubesDetails();
            tubesDetails.setTubeId(ardTube.getId());
            List<ArdTubesDetails> ardTubesDetails = ardTubesDetailsMapper.selectArdTubesDetailsList(tubesDetails);
            // Integer.valueOf(...).equals also handles a null stored count, since null never
            // equals the size. For example, a null childCount with 3 details becomes 3 and is
            // written, while 3 against 3 writes nothing.
            if (!Integer.valueOf(ardTubesDetails.size()).equals(ardTube.getChildCount())) {
                ardTube.setChildCount(ardTubesDetails.size());
                // Written through the mapper, so a refresh made during listing does not stamp
                // updateBy or updateTime.
                ardTubesMapper.updateArdTubes(ardTube);
            }
        }
        return tubes;
    }

    /**
     * 添加管线信息
     *
     * @param ardTubes
     * @return
     */
    @Override
    public int insertArdTubes(ArdTubes ardTubes) {
        // A new tube has no details yet; later list calls and imports keep this count in step.
        ardTubes.setChildCount(0);
        ardTubes.setUserId(SecurityUtils.getUserId());
        ardTubes.setCreateBy(SecurityUtils.getUsername());
        ardTubes.setCreateTime(DateUtils.getNowDate());
        return ardTubesMapper.insertArdTubes(ardTubes);
    }

    /**
     * 修改管线信息
     *
     * @param ardTubes
     * @return
     */
    @Override
    public int updateArdTubes(ArdTubes ardTubes) {
        ardTubes.setUpdateBy(SecurityUtils.getUsername());
        ardTubes.setUpdateTime(DateUtils.getNowDate());
        return ardTubesMapper.updateArdTubes(ardTubes);
    }

    /**
     * 批量删除管线信息
     *
     * @param id
     * @return
     */
    @Override
    public int deleteArdTubesByIds(String[] id) {
        // Each tube's detail rows are found by tubeId and deleted by their own ids before the
        // tubes are removed in one batch. The returned count covers tube rows only, not deleted
        // details.
        for (String s : id) {
            ArdTubesDetails tubesDetails = new ArdTubesDetails();
            tubesDetails.setTubeId(s);
            List<ArdTubesDetails> ardTubesDetails = ardTubesDetailsMapper.selectArdTubesDetailsList(tubesDetails);
            if (ardTubesDetails.size() > 0) {
                for (ArdTubesDetails tubesDetail : ardTubesDetails) {
                    ardTubesDetailsMapper.deleteArdTubesDetailsById(tubesDetail.getId());
                }
            }
        }
        return ardTubesMapper.deleteArdTubesByIds(id);
    }

    /**
     * 删除管线信息
     *
     * @param id
     * @return
     */
    @Override
    public int deleteArdTubesById(String id) {
        // Uses the same order as the batch delete, details first and then the tube. The result is
        // the number of tube rows deleted.
        ArdTubesDetails tubesDetails = new ArdTubesDetails();
        tubesDetails.setTubeId(id);
        List<ArdTubesDetails> ardTubesDetails = ardTubesDetailsMapper.selectArdTubesDetailsList(tubesDetails);
        if (ardTubesDetails.size() > 0) {
            for (ArdTubesDetails tubesDetail : ardTubesDetails) {
                ardTubesDetailsMapper.deleteArdTubesDetailsById(tubesDetail.getId());
            }
        }
        return ardTubesMapper.deleteArdTubesById(id);
    }
}
