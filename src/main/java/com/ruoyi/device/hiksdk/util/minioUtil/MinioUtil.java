/*
 * Wraps one MinioClient built from the minio.* properties. putObject uploads a stream and creates
 * the bucket on first use, and presignedGetObject returns a time-limited GET link. Both catch
 * every exception, log only its message and report failure by value (false or an empty string), so
 * callers must check the result.
 */
package com.ruoyi.device.hiksdk.util.minioUtil;

import io.minio.BucketExistsArgs;
import io.minio.GetPresignedObjectUrlArgs;
import io.minio.MakeBucketArgs;
import io.minio.MinioClient;
import io.minio.PutObjectArgs;
import io.minio.http.Method;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 对象存储：上传对象、生成下载地址；地址和密钥取自配置minio.*
 */
@Component
public class MinioUtil {
    private static final Logger log = LoggerFactory.getLogger(MinioUtil.class);

    private final MinioClient minioClient;

    public MinioUtil(@Value("${minio.endpoint}") String endpoint, @Value("${minio.accessKey}") String accessKey,
                     @Value("${minio.secretKey}") String secretKey) {
        this.minioClient = MinioClient.builder().endpoint(endpoint).region("us-east-1")
                .credentials(accessKey, secretKey).build();
    }

    /**
     * 上传对象，桶不存在时先创建
     *
     * @return 是否上传成功
     */
    public boolean putObject(String bucketName, String objectName, InputStream stream, long size, String contentType) {
        try {
            if (!minioClient.bucketExists(BucketExistsArgs.builder().bucket(bucketName).build())) {
                minioClient.makeBucket(MakeBucketArgs.builder().bucket(bucketName).build());
            }
            minioClient.putObject(PutObjectArgs.builder().bucket(bucketName).object(objectName)
                    .stream(stream, size, -1).contentType(contentType).build());
            return true;
        } catch (Exception ex) {
            log.error("上传对象失败：" + ex.getMessage());
            return false;
        }
    }

    /**
     * 生成对象的GET下载地址
     *
     * @param expiry 有效天数
     */
    public String presignedGetObject(String bucketName, String objectName, int expiry) {
        try {
            // Expiry is counted in days. S3 presigned links allow at most seven, so a larger value
            // throws here and yields the empty string.
            return minioClient.getPresignedObjectUrl(GetPresignedObjectUrlArgs.builder().method(Method.GET)
                    .bucket(bucketName).object(objectName).expiry(expiry, TimeUnit.DAYS).build());
        } catch (Exception ex) {
            log.error("生成下载地址失败：" + ex.getMessage());
            return "";
        }
    }
}
