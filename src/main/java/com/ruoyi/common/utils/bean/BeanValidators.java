/*
 * Runs Bean Validation on an object and wraps all violations in one ConstraintViolationException;
 * with no violations it returns normally.
 */
package com.ruoyi.common.utils.bean;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validator;

/**
 * bean对象属性验证
 */
public class BeanValidators {
    public static void validateWithException(Validator validator, Object object, Class<?>... groups) {
        // With no groups given, only constraints in the Default group are checked.
        Set<ConstraintViolation<Object>> violations = validator.validate(object, groups);
        if (!violations.isEmpty()) {
            throw new ConstraintViolationException(violations);
        }
    }
}
