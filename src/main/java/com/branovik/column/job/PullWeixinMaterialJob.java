/*
 * Quartz job that chooses WeChat official-account columns from its trigger's name and pulls
 * material once for each chosen appid and secret. A name that is an existing column ID selects
 * that column alone. A non-integer name selects every column of the official-account type. An
 * integer that matches no column leaves the list empty, so nothing is pulled. The chosen columns
 * are then passed to PortalWeixinMaterialManager one by one.
 */
package com.branovik.column.job;

import com.branovik.base.util.AppUtil;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.string.StringValidator;
import com.branovik.column.constant.SysIndexColumnEnum;
import com.branovik.column.model.SysIndexColumn;
import com.branovik.column.persistence.manager.PortalWeixinMaterialManager;
import com.branovik.column.persistence.manager.SysIndexColumnManager;
import com.branovik.job.model.BaseJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.quartz.JobExecutionContext;
import org.quartz.Trigger;

/**
 * 同步微信公众号
 */
public class PullWeixinMaterialJob extends BaseJob{
	@Override
	public void executeJob(JobExecutionContext context) throws Exception {
		List<SysIndexColumn> list = new ArrayList<SysIndexColumn>();


		SysIndexColumnManager sysIndexColumnManager = AppUtil.getBean(SysIndexColumnManager.class);
		Trigger trigger = context.getTrigger();

		Map<String, String> distinctMap = new HashMap<>();

		//1.若定时器的名称为栏目的ID，则拉取单个的微信公众号素材
		SysIndexColumn sysIndexColumn = sysIndexColumnManager.getById(trigger.getKey().getName());
		// The single-column path does not apply the empty appid/secret check that the bulk path
		// uses.
		if(sysIndexColumn!=null){
			list.add(sysIndexColumn);
		}else if(!StringValidator.isInteger(trigger.getKey().getName())){
			//2.若定时器名称不是整数，说明定时配置为所有的微信公众号素材栏目，按appid和secret去重后拉取
			List<SysIndexColumn> sysIndexColumnList = sysIndexColumnManager.getByColumnType(SysIndexColumnEnum.ColumnType.HT_OFFICIAL_ACCOUNTS.getValue());
			if(BeanUtils.isNotEmpty(sysIndexColumnList)){
				sysIndexColumnList.stream().forEach(e -> {
					// A column is skipped only if its secret equals the one last stored for that
					// appid: A/s1, A/s2, A/s1 pulls all three, while A/s1, A/s1 pulls once.
					if(StringUtil.isNotEmpty(e.getAppid())&&StringUtil.isNotEmpty(e.getSecret())
							&&(!distinctMap.containsKey(e.getAppid())||!e.getSecret().equals(distinctMap.get(e.getAppid())))){
						list.add(e);
						distinctMap.put(e.getAppid(), e.getSecret());
					}
				});
			}
		}

		// 执行拉取
		PortalWeixinMaterialManager weixinMaterialManager = AppUtil.getBean(PortalWeixinMaterialManager.class);
		for (SysIndexColumn item: list) {
			weixinMaterialManager.pullWeixinMaterialByAppIdAndSecret(item.getAppid(), item.getSecret());
		}
	}

}
